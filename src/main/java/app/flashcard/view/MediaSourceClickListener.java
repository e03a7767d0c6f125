/*
 * Click handler for the media picker buttons: it asks the dialog's StoreRepository for the given
 * permissions and passes two MediaSourceCallbacks, one for when the permissions are granted and
 * one for when all are denied. The codes come in pairs, 0 and 1 for the front and 3 and 4 for the
 * back.
 */
package app.flashcard.view;

import android.view.View;

import helpers.StoreRepository;

public final class MediaSourceClickListener implements View.OnClickListener
{
	public final AddMediaDialog dialog;
	public final String[] permissions;
	public final int mode;

	public MediaSourceClickListener(AddMediaDialog addMediaDialog, String[] permissions, int mode)
	{
		this.mode = mode;
		this.dialog = addMediaDialog;
		this.permissions = permissions;
	}

	// Mode 0 picks media for the front side, any other mode for the back side
	@Override
	public final void onClick(View v)
	{
		switch (mode)
		{
			case 0:
			{
				AddMediaDialog addMediaDialog = dialog;
				StoreRepository uiManager = addMediaDialog.dialogHelper;
				MediaSourceCallback callback = new MediaSourceCallback(addMediaDialog, 0);
				MediaSourceCallback onAllPermissionsDenied = new MediaSourceCallback(addMediaDialog, 1);
				uiManager.requestPermissions(permissions, callback, onAllPermissionsDenied);
			} break;
			default:
			{
				AddMediaDialog addMediaDialog = dialog;
				StoreRepository uiManager = addMediaDialog.dialogHelper;
				MediaSourceCallback callback = new MediaSourceCallback(addMediaDialog, 3);
				// Code 4 has no branch of its own in MediaSourceCallback and falls to its default
				// denial toast.
				MediaSourceCallback onAllPermissionsDenied = new MediaSourceCallback(addMediaDialog, 4);
				uiManager.requestPermissions(permissions, callback, onAllPermissionsDenied);
			} break;
		}
	}
}
