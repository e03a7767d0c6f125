// Kinds of the merged FieldTextWatcher that nothing in the build creates yet, moved out unchanged: 2 (the library
// screen's search debounce; its continuation is listed) and the default kind (the chapter dialog's filter over a
// SelectionAdapter/SelectionFilter that are not in the tree). They go back in when a screen creates them.
import anki.SearchDebounceContinuation;
import app.flashcard.ui.SelectionAdapter;
import app.filter.SelectionFilter;

            case 2:
                {
                    // The search coroutine runs in this fragment's lifecycle scope, so a pending
                    // search is also cancelled when the fragment is destroyed.
                    LibraryFragment fragment = (LibraryFragment) this.target;
                    // Cancel the pending search before starting a new one
                    Job searchJob = fragment.searchJob;
                    // Before the first edit searchJob is null, so that edit only launches a
                    // search.
                    if (searchJob != null) {
                        // cancel(null) gives no particular cause and does not wait, so the next
                        // search is launched at once whether or not the old job has finished.
                        searchJob.cancel(null);
                    }
                    // Only the newest job is stored. Each edit cancels the one before, so only the
                    // latest search is left uncancelled.
                    fragment.searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchDebounceContinuation(fragment, editable, null));
                    return;
                }

            /**
             * Every kind not matched above comes here, so target must then be a
             * ChapterSelectionDialogHelper holding a SelectionAdapter.
             */
            default:
                {
                    // The adapter is read again on each change, so filtering follows whichever
                    // adapter the helper holds at that moment.
                    SelectionAdapter selectionAdapter = (SelectionAdapter) ((ChapterSelectionDialogHelper) this.target).selectionAdapter;
                    // Every change builds a new SelectionFilter over the adapter and filters it
                    // with the raw text.
                    new SelectionFilter(selectionAdapter).filter(charSequence);
                    return;
                }
