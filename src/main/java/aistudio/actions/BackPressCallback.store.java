// Case 10 of the merged BackPressCallback (back from the personal packs screen), moved out of the built class
// with the store screens, which stay out of the build for the line budget; it goes back in with them.
import com.brinetix.easyhefz.drawer.personalflashcard.PersonaSiteFlashcardsFragment;

            case 10:
                PersonaSiteFlashcardsFragment personaSiteFlashcardsFragment = (PersonaSiteFlashcardsFragment) owner;
                if (personaSiteFlashcardsFragment.binding != null) {
                    try {
                        NavController flashcardsNav = NavHostFragment.findNavController(personaSiteFlashcardsFragment);
                        if (!flashcardsNav.popBackStack(2131362339, false)) {
                            flashcardsNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        personaSiteFlashcardsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
