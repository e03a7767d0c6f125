/*
 * Drives an add-card form that can sit either in the home layout or in a pop-up dialog: it binds
 * the form's views, wires their click listeners and, on submit, hands a new card to a background
 * task. Media drafts for each side live in the fragment's cardsByFront map under "front" and
 * "back", and updateButtonStates reads that map to mark the picker buttons. showDialog inflates a
 * fresh form and rebinds to it, resetViews rebinds to the home root, and bindViews carries typed
 * text across each rebinding. The answer field holds rendered answer text that submit merges into
 * the card's back.
 */
package app.flashcard.view;

import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import anki.DialogDismissListener;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.wellevex.WelleVexViewModel;
import dialogs.ChapterSelectionDialogHelper;
import app.data.CardRepository;
import helpers.StoreRepository;
import app.media2.AddMediaDialogHelper;
import app.media2.MediaManager;
import app.media2.TemporaryMediaData;
import app.review.AddCardTask;
import app.text.TextRenderer;
import app.ui3.MediaItemBinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.home.view.HomeFragment;

import flashcards.limit.HomeViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddMediaDialog
{
	public final HomeFragment fragment;
	public final MediaItemBinder binding;
	public final HomeViewModel viewModel;
	
	/**
	 * Null until showDialog first runs and kept after dismissal, so showDialog checks isShowing as
	 * well as null.
	 */
	public AlertDialog dialog;
	
	public TextInputEditText frontTextInput;
	public TextInputEditText backTextInput;
	
	public MaterialButton frontButton;
	public MaterialButton backButton;
	public MaterialButton frontPickerButton;
	public MaterialButton backPickerButton;
	public MaterialCardView answerCard;
	public View answerPanel;
	public LinearLayout answerLayout;
	public MaterialButton clearButton;
	public MaterialButton submitButton;

	public final MediaManager mediaManager;
	/**
	 * Used by the picker listeners to request permissions before media is chosen.
	 */
	public final StoreRepository dialogHelper;
	/**
	 * Answer text currently shown in the answer card; empty means there is none.
	 */
	public String answer;
	public final AddMediaDialogHelper addMediaHelper;

	/**
	 * Binds to the binding's root, cast to CoordinatorLayout, so the form starts out on the home
	 * layout.
	 */
	public AddMediaDialog(HomeFragment fragment, MediaItemBinder binding, HomeViewModel homeViewModel, WelleVexViewModel aiGenerationViewModel, MediaManager mediaManager, StoreRepository dialogHelper, AddMediaDialogHelper addMediaDialogHelper)
	{
		this.fragment = fragment;
		this.binding = binding;
		this.viewModel = homeViewModel;
		this.mediaManager = mediaManager;
		this.dialogHelper = dialogHelper;
		this.addMediaHelper = addMediaDialogHelper;
		// Starts empty rather than null, because bindViews calls length() on it and submit trims
		// it.
		this.answer = "";

		CoordinatorLayout root = (CoordinatorLayout) this.binding.root;
		bindViews(root);
	}

	/**
	 * Points every view field at the match under the given view, so it can run again for another
	 * layout; findViewById gives null for ids that layout lacks, which is why each later use
	 * checks for null.
	 */
	public final void bindViews(View view)
	{
		// Typed text survives rebinding the views to another layout
		TextInputEditText textInputEditText = this.frontTextInput;
		String front_text = "";

		if (textInputEditText != null)
		{
			Editable text = textInputEditText.getText();

			if(text != null)
				front_text = text.toString();
		}

		TextInputEditText textInputEditText2 = this.backTextInput;
		String back_text = "";

		if (textInputEditText2 != null)
		{
			Editable text2 = textInputEditText2.getText();

			if(text2 != null)
				back_text = text2.toString();
		}

		this.frontTextInput = (TextInputEditText) view.findViewById(2131362219);
		this.backTextInput = (TextInputEditText) view.findViewById(2131362216);
		this.frontButton = (MaterialButton) view.findViewById(2131361966);
		this.backButton = (MaterialButton) view.findViewById(2131362007);
		this.frontPickerButton = (MaterialButton) view.findViewById(2131361901);
		this.backPickerButton = (MaterialButton) view.findViewById(2131361902);
		this.answerCard = (MaterialCardView) view.findViewById(2131361908);
		this.answerPanel = view.findViewById(2131361906);
		this.answerLayout = (LinearLayout) view.findViewById(2131361909);
		this.clearButton = (MaterialButton) view.findViewById(2131361986);
		this.submitButton = (MaterialButton) view.findViewById(2131361977);

		// Only non-empty text is copied, so an empty old field never wipes text already in the new
		// layout.
		if (front_text.length() > 0)
		{
			TextView view2 = this.frontTextInput;
			if(view2 != null)
				view2.setText(front_text);
		}

		if (back_text.length() > 0)
		{
			TextView view3 = this.backTextInput;
			if(view3 != null)
				view3.setText(back_text);
		}

		// Both sides request the same three permissions; the listener's mode 0 or 1 picks the
		// side.
		String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
				
		final View view4 = this.frontPickerButton;
		if(view4 != null)
			view4.setOnClickListener(new MediaSourceClickListener(this, permissions, 0));

		final View view5 = this.backPickerButton;
		if(view5 != null)
			view5.setOnClickListener(new MediaSourceClickListener(this, permissions, 1));

		// Each button gets a MediaDraft with its own code from 0 to 3.
		final View view6 = this.frontButton;
		if(view6 != null)
			view6.setOnClickListener(new MediaDraft(this, 0));

		final View view7 = this.clearButton;
		if(view7 != null)
			view7.setOnClickListener(new MediaDraft(this, 1));

		final View view8 = this.submitButton;
		if(view8 != null)
			view8.setOnClickListener(new MediaDraft(this, 2));

		final View view9 = this.backButton;
		if(view9 != null)
			view9.setOnClickListener(new MediaDraft(this, 3));

		// An answer that is already showing is redrawn into the new layout's answer card.
		if (this.answer.length() > 0)
			showAnswer(this.answer);

		// The new picker buttons take their selected state from the current media drafts.
		updateButtonStates();
	}

	/**
	 * Stores the answer so a later rebind or submit sees it, replaces the answer layout's children
	 * with TextRenderer's rendering of it, and shows both the card and the panel.
	 */
	public final void showAnswer(String answer)
	{
		this.answer = answer;

		LinearLayout linearLayout = this.answerLayout;
		if(linearLayout != null)
		{
			// Clearing first keeps repeated calls from stacking renderings.
			linearLayout.removeAllViews();
			TextRenderer.render(this.fragment.requireContext(), linearLayout, answer);
		}

		final MaterialCardView materialCardView = this.answerCard;
		if(materialCardView != null)
			materialCardView.setVisibility(View.VISIBLE);

		final View view = this.answerPanel;
		if(view != null)
			view.setVisibility(View.VISIBLE);
	}

	public final void submit()
	{
		TextInputEditText textInputEditText = this.frontTextInput;
		Editable text;
		if (textInputEditText != null)
			text = textInputEditText.getText();
		else
			text = null;

		// String.valueOf turns a null Editable into the text "null" rather than an empty string.
		String front_text = String.valueOf(text);
		front_text = StringsKt.trim((CharSequence) front_text).toString();

		TextInputEditText textInputEditText2 = this.backTextInput;
		Editable text2;

		if (textInputEditText2 != null)
			text2 = textInputEditText2.getText();
		else
			text2 = null;

		String back_text = String.valueOf(text2);
		back_text = StringsKt.trim((CharSequence) back_text).toString();

		String str = this.answer;
		String answer_text = StringsKt.trim((CharSequence) str).toString();

		// The translation is the answer followed by the back text
		StringBuilder sb = new StringBuilder();

		// Example: answer "A" and back "B" give "A\n\n---\n\nB"; with no answer the result is just
		// "B"; with no back text it is just "A".
		if (answer_text.length() > 0)
			sb.append(answer_text);

		if (answer_text.length() > 0 && back_text.length() > 0)
			sb.append("\n\n---\n\n");

		if (back_text.length() > 0)
			sb.append(back_text);

		String translation = sb.toString();
		translation = StringsKt.trim((CharSequence) translation).toString();
		// The front text is the only required field; when it is blank a toast appears and nothing
		// is saved.
		boolean isBlank = StringsKt.isBlank(front_text);
		MediaManager mediaManager = this.mediaManager;

		if (isBlank)
		{
			mediaManager.showToast("لطفاً متن روی کارت را وارد کنید.");
			return;
		}

		HomeViewModel homeViewModel = this.viewModel;
		int i = homeViewModel.selectedChapterId;
		HomeFragment homeFragment = this.fragment;

		// A chapter id of zero or less means no chapter is chosen, so the chapter picker opens and
		// the form keeps its content.
		if (i <= 0)
		{
			mediaManager.showToast("لطفاً ابتدا یک دسته و فصل انتخاب کنید.");
			ChapterSelectionDialogHelper chapterSelectionDialogHelper = homeFragment.chapterSelectionDialogHelper;
			chapterSelectionDialogHelper.show();
			return;
		}

		homeFragment.pendingRefresh = true;
		Map linkedHashMap = homeFragment.cardsByFront;
		// The task gets its own copy of the drafts, because the original map is cleared further
		// down while the insert may still be running.
		Map mediaCopy = MapsKt.toMutableMap(linkedHashMap);
		int countValue = homeViewModel.selectedChapterId;
		CardRepository repository = homeViewModel.repository;
		CoroutineDispatcher dispatcher = Dispatchers.getIO();
		AddCardTask buildersKt = new AddCardTask(front_text, translation, repository, countValue, mediaCopy, null);
		
		// Launched in the repository's scope on the IO dispatcher, so this method returns at once
		// and the form resets without waiting for the insert.
		BuildersKt.launch((CoroutineScope) repository.scope, dispatcher, CoroutineStart.DEFAULT, buildersKt);

		TextInputEditText frontTextInput_ = this.frontTextInput;
		if (frontTextInput_ != null)
		{
			Editable text3 = frontTextInput_.getText();
			if (text3 != null) {
				text3.clear();
			}
		}

		TextInputEditText backTextInput_ = this.backTextInput;
		if (backTextInput_ != null)
		{
			Editable text4 = backTextInput_.getText();
			if(text4 != null)
				text4.clear();
		}

		final LinearLayout linearLayout = this.answerLayout;
		if(linearLayout != null)
			linearLayout.removeAllViews();

		final MaterialCardView materialCardView = this.answerCard;
		if (materialCardView != null)
			materialCardView.setVisibility(View.GONE);

		final View view2 = this.answerPanel;
		if(view2 != null)
			view2.setVisibility(View.GONE);

		this.answer = "";
		// Clearing the shared map drops both sides' media drafts, so the updateButtonStates call
		// just below deselects both pickers.
		linkedHashMap.clear();
		updateButtonStates();

		final TextInputEditText textInputEditText4 = this.frontTextInput;
		if (textInputEditText4 != null)
			textInputEditText4.clearFocus();

		final TextInputEditText textInputEditText5 = this.backTextInput;
		if(textInputEditText5 != null)
			textInputEditText5.clearFocus();

		// A dialog exists only once showDialog has run; on the home layout this may be null.
		final AlertDialog dialog2 = this.dialog;
		if (dialog2 != null)
			dialog2.dismiss();
	}

	/**
	 * Builds a new dialog only when none is showing, so repeated calls don't stack dialogs.
	 */
	public final void showDialog()
	{
		AlertDialog dialog2 = this.dialog;
		if (dialog2 == null || !dialog2.isShowing())
		{
			HomeFragment homeFragment = this.fragment;
			View view = LayoutInflater.from(homeFragment.requireContext()).inflate(2131558533, null);
			ScrollView scrollView = new ScrollView(homeFragment.requireContext());
			// Full width and content height; the scrollbar is hidden.
			scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
			scrollView.setVerticalScrollBarEnabled(false);
			scrollView.addView(view);
			
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(homeFragment.requireContext()).setView(scrollView);
			AlertDialog create = builder.create();
			this.dialog = create;
			
			final Window window = create.getWindow();
			if(window != null)
				window.setBackgroundDrawable(new ColorDrawable(0));

			// Rebinding before show moves any text typed on the home layout into the dialog's
			// fields.
			bindViews(view);

			AlertDialog dialog3 = this.dialog;
			if(dialog3 != null)
				dialog3.setOnDismissListener(new DialogDismissListener(1,this));

			AlertDialog dialog4 = this.dialog;
			if(dialog4 != null)
				dialog4.show();
		}
	}

	/**
	 * A side counts as having media when its draft has any one of the six audio, image or video
	 * URI or path fields set, and a missing draft counts as none; for example, a draft with only
	 * recordedAudioPath set selects that side's picker.
	 */
	public final void updateButtonStates()
	{
		HomeFragment homeFragment = this.fragment;
		TemporaryMediaData temporaryMediaData = (TemporaryMediaData) homeFragment.cardsByFront.get("front");
		boolean frontMediaAttached = (temporaryMediaData != null && 
		(temporaryMediaData.audioUri != null ||
		temporaryMediaData.recordedAudioPath != null ||
		temporaryMediaData.imageUri != null ||
		temporaryMediaData.capturedImagePath != null ||
		temporaryMediaData.videoUri != null ||
		temporaryMediaData.capturedVideoPath != null));
		
		View frontPickerButton = this.frontPickerButton;
		if(frontPickerButton != null)
			frontPickerButton.setSelected(frontMediaAttached);

		TemporaryMediaData temporaryMediaData2 = (TemporaryMediaData) homeFragment.cardsByFront.get("back");

		boolean backMediaAttached = (temporaryMediaData2 != null && 
		(temporaryMediaData2.audioUri != null || temporaryMediaData2.recordedAudioPath != null || temporaryMediaData2.imageUri != null || temporaryMediaData2.capturedImagePath != null || temporaryMediaData2.videoUri != null || temporaryMediaData2.capturedVideoPath != null));

		View backPickerButton = this.backPickerButton;
		if (backPickerButton != null)
			backPickerButton.setSelected(backMediaAttached);
	}

	/** The home screen's add button opens the add-card form. */
	public final void setupUI()
	{
		showDialog();
	}

	/** A side's media changed: the picker buttons show which sides hold media. */
	public final void refreshMediaPreviews()
	{
		updateButtonStates();
	}

	/** Microphone granted: records the card's audio. */
	public final void startVoiceInput()
	{
		mediaManager.startRecording();
	}

	/** The add-card dialog closed: the form's views are the home layout's again. */
	public final void resetViews(CoordinatorLayout root)
	{
		bindViews(root);
	}
}
