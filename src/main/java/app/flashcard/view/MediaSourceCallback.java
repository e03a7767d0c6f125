package app.flashcard.view;

import kotlin.Unit;

import a7.a_2;

import app.media2.AddMediaDialogHelper;
import app.media2.TemporaryMediaData;

public final class MediaSourceCallback implements a_2
{
	public final int action;
	public final AddMediaDialog dialog;

	public MediaSourceCallback(AddMediaDialog addMediaDialog, int action)
	{
		this.action = action;
		this.dialog = addMediaDialog;
	}

	@Override
	public final Object invoke()
	{
		// Every action returns the same unit value; only the side effect differs.
		switch (action)
		{
			case 0:
			{
				AddMediaDialog addMediaDialog = dialog;
				// Opens the media picker on the front entry of the fragment's media map, which may
				// be null.
				AddMediaDialogHelper.open(addMediaDialog.addMediaHelper, (TemporaryMediaData) addMediaDialog.fragment.cardsByFront.get("front"), null, "front", 2);
				return p_2.a;
			}
			
			case 1:
			{
				dialog.mediaManager.showToast("مجوزهای لازم داده نشد.");
				return p_2.a;
			}
			
			// Action 2 submits the dialog; no click listener in this class uses it.
			case 2:
			{
				AddMediaDialog addMediaDialog = dialog;
				addMediaDialog.submit();
				return p_2.a;
			}
			
			case 3:
			{
				AddMediaDialog addMediaDialog = dialog;
				AddMediaDialogHelper.open(addMediaDialog.addMediaHelper, (TemporaryMediaData) addMediaDialog.fragment.cardsByFront.get("back"), null, "back", 2);
				return p_2.a;
			}
			
			// Any unknown action is treated as a permission denial.
			default:
			{
				dialog.mediaManager.showToast("مجوزهای لازم داده نشد.");
				return p_2.a;
			}
		}
	}
}
