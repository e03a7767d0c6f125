/*
 * Runs one dialog action as a Kotlin no-argument callback, chosen by the code given at
 * construction: 0 and 3 open the media helper on the front or back draft, 2 submits the form, and
 * 1 or any other code shows a toast saying permissions were denied. Each branch returns Unit.
 */
package app.flashcard.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.media2.AddMediaDialogHelper;
import app.media2.TemporaryMediaData;

public final class MediaSourceCallback implements Function0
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
		switch (action)
		{
			case 0:
			{
				AddMediaDialog addMediaDialog = dialog;
				// The draft is null when no media has been picked for that side yet and is passed
				// on as it is.
				addMediaDialog.addMediaHelper.showDialog((TemporaryMediaData) addMediaDialog.fragment.cardsByFront.get("front"), null, "front");
				return Unit.INSTANCE;
			}
			
			case 1:
			{
				dialog.mediaManager.showToast("مجوزهای لازم داده نشد.");
				return Unit.INSTANCE;
			}
			
			case 2:
			{
				AddMediaDialog addMediaDialog = dialog;
				addMediaDialog.submit();
				return Unit.INSTANCE;
			}
			
			case 3:
			{
				AddMediaDialog addMediaDialog = dialog;
				addMediaDialog.addMediaHelper.showDialog((TemporaryMediaData) addMediaDialog.fragment.cardsByFront.get("back"), null, "back");
				return Unit.INSTANCE;
			}
			
			default:
			{
				dialog.mediaManager.showToast("مجوزهای لازم داده نشد.");
				return Unit.INSTANCE;
			}
		}
	}
}
