// Kind 4 of the merged FieldTextWatcher: appcompat SearchView's own query watcher, decompiled from the library (its
// private fields); the build takes the real SearchView, and nothing in the app creates this kind.

import androidx.appcompat.widget.SearchView;

            case 4:
                {
                    SearchView searchView = (SearchView) this.target;
                    // The text is read from B and kept in m0, and x receives true whenever that
                    // text is not empty.
                    CharSequence text = searchView.B.getText();
                    searchView.m0 = text;
                    boolean empty = TextUtils.isEmpty(text);
                    searchView.x(!empty);
                    int visibility = 8;
                    if (searchView.k0 && !searchView.d0 && empty) {
                        searchView.G.setVisibility(8);
                        visibility = 0;
                    }
                    searchView.I.setVisibility(visibility);
                    searchView.t();
                    searchView.w();
                    // W hears only about text that differs from l0. l0 is then updated, so
                    // repeating the same text calls p at most once.
                    if (searchView.W != null && !TextUtils.equals(charSequence, searchView.l0)) {
                        // charSequence is turned into a string both here and for l0 below, so it
                        // must not be null.
                        searchView.W.p(charSequence.toString());
                    }
                    searchView.l0 = charSequence.toString();
                    return;
                }
