// Cases 10, 13 and 14 of the merged BackPressCallback (back from the personal packs, store and subscription screens),
// moved out of the built class with those screens, which stay out of the build for the line budget; they go back in with them.
import com.brinetix.easyhefz.drawer.personalflashcard.PersonaSiteFlashcardsFragment;

            /**
             * Back from the personal packs screen: return to destination 2131362339 if it is on
             * the back stack, otherwise open it.
             */
            case 10:
                PersonaSiteFlashcardsFragment personaSiteFlashcardsFragment = (PersonaSiteFlashcardsFragment) owner;
                /**
                 * A null binding means the screen's view is gone, and the press is then consumed
                 * here without any navigation.
                 */
                if (personaSiteFlashcardsFragment.binding != null) {
                    try {
                        NavController flashcardsNav = NavHostFragment.findNavController(personaSiteFlashcardsFragment);
                        // popBackStack with inclusive false keeps the target on screen and returns
                        // false when the target is not on the stack; only then is navigate used.
                        if (!flashcardsNav.popBackStack(2131362339, false)) {
                            flashcardsNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        // The callback turns itself off before passing the press on, because if it
                        // stayed on, onBackPressed would call it again and loop. The press then
                        // reaches the next handler, such as the activity's default.
                        setEnabled(false);
                        personaSiteFlashcardsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
import com.brinetix.easyhefz.drawer.store.StoreFragment;
import com.brinetix.easyhefz.drawer.subscription.PurchaseSubscriptionFragment;

            /**
             * Same steps as case 10, for the store screen, which keeps its binding in _binding.
             */
            case 13:
                StoreFragment storeFragment = (StoreFragment) owner;
                if (storeFragment._binding != null) {
                    try {
                        NavController storeNav = NavHostFragment.findNavController(storeFragment);
                        if (!storeNav.popBackStack(2131362339, false)) {
                            storeNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        storeFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            /**
             * Same steps again for the subscription purchase screen; each case casts owner to its
             * own screen type, so the case and the owner must match.
             */
            case 14:
                PurchaseSubscriptionFragment purchaseSubscriptionFragment = (PurchaseSubscriptionFragment) owner;
                if (purchaseSubscriptionFragment._binding != null) {
                    try {
                        NavController subscriptionNav = NavHostFragment.findNavController(purchaseSubscriptionFragment);
                        if (!subscriptionNav.popBackStack(2131362339, false)) {
                            subscriptionNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        purchaseSubscriptionFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
