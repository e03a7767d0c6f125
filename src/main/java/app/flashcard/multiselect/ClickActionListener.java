/*
 * Click listener whose mode, fixed at construction, decides how its untyped fields are cast. Mode
 * 0 only toggles a UiManager menu with four views. Mode 1 toggles it too, flips the renderer's
 * selectionMode, refreshes it and shows a toast. Any other mode reads front and back text and a
 * voice choice, shows a loading dialog and starts a CardAudioDownloader on the IO dispatcher, so
 * the field types must match the mode the caller passes.
 */
package app.flashcard.multiselect;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.helpers.DialogManager;
import app.media3.UiManager;
import app.review.CardAudioDownloader;
import app.ui3.MediaItemBinder;

import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.home.view.HomeFragment;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherProvider;

import flashcards.limit.HomeViewModel;

import scopes.RepositoryScope;

import strings.StringUtils;

import textutil.DebugLog;

import voicedialog.HostGateway;

public final class ClickActionListener implements View.OnClickListener {
  public final int mode;
  public final Object target;
  public final View anchorView;
  public final View inputView;
  public final Object extra;
  public final Object card;

  public ClickActionListener(
      Object target, View anchorView, View inputView, Object extra, Object card, int mode) {
    this.mode = mode;
    this.target = target;
    this.anchorView = anchorView;
    this.inputView = inputView;
    this.extra = extra;
    this.card = card;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        {
          ((UiManager) target).toggleMenu(anchorView, inputView, (View) extra, (View) card);
          break;
        }
      case 1:
        {
          UiManager owner = (UiManager) target;
          owner.toggleMenu(anchorView, inputView, (View) extra, (View) card);
          // With no renderer, only the menu toggles, and the toast still shows.
          if (owner.renderer != null) {
            owner.renderer.selectionMode = !owner.renderer.selectionMode;
            owner.renderer.notifyDataSetChanged();
          }
          owner.activeTrack.showToast("حالت نمایش تغییر کرد");
          break;
        }
      default:
        {
          String frontText = DebugLog.textOf((TextInputEditText) target);
          String backText = DebugLog.textOf((TextInputEditText) anchorView);
          String selectedItem = ((AutoCompleteTextView) inputView).getText().toString();
          HostGateway host2 = (HostGateway) extra;
          // The dropdown text is the key into voiceOptions; a selection with no entry falls back
          // to the default voice.
          String voiceKey = host2.voiceOptions.get(selectedItem);
          if (voiceKey == null) voiceKey = "nova"; // default
          // Generation stops only when both sides are blank; one filled side is enough.
          if (StringUtils.isBlank(frontText) && StringUtils.isBlank(backText)) {
            host2.mediaManager.showToast("لطفا ابتدا متنی را در فیلد رو یا پشت کارت وارد کنید.");
            return;
          }
          HomeFragment fragment = host2.parentFragment;
          Flashcard card2 = (Flashcard) card;
          DialogManager dialogManager = fragment.dialogManager;
          dialogManager.showLoading("در حال ساخت صوت...");
          HomeViewModel homeViewModel = fragment.homeViewModel;
          // The current id is read once here and passed to the task with both texts, the voice and
          // the card.
          int currentId = homeViewModel.currentId;
          MediaItemBinder repository = homeViewModel.repository;
          // Builds the card audio on the IO dispatcher.
          CardAudioDownloader task =
              new CardAudioDownloader(
                  repository, frontText, voiceKey, backText, card2, currentId, null);
          CoroutineLauncher.launch(
              (RepositoryScope) repository.scope, DispatcherProvider.io, null, task, 2);
          break;
        }
    }
  }
}
