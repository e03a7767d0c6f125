/*
 * Passes the fragment and Uri on to LibraryFragment.importUri.
 */
package anki

import android.net.Uri
import com.brinetix.easyhefz.drawer.LibraryFragment

suspend fun uriImport(libraryFragment: LibraryFragment, importUri: Uri){
    LibraryFragment.importUri(libraryFragment, importUri)
}
