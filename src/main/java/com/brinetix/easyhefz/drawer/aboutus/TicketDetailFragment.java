/*
 * Shows the message thread of one ticket, whose id and subject come from the fragment arguments,
 * and lets the user reply. onCreateView wraps the layout's views in a MediaItemBinder;
 * onViewCreated reads the arguments, sets the title, installs the click listeners and a back-press
 * callback, and attaches a ContentAdapter that starts with an empty list. When the id is valid,
 * loadMessages shows the progress bar and starts LoadTicketDetailContinuation on the IO dispatcher
 * with the user id taken from the stored JWT by getCurrentUser. The response and error handlers
 * hide the progress bar and either replace the message list or show a toast. handleSendError
 * restores the send button after a reply fails.
 */
package com.brinetix.easyhefz.drawer.aboutus;

import kotlin.text.Charsets;
import kotlin.collections.EmptyList;

import app.ui.render.GlobalLayoutCallback;

import app.dictionary.ContentAdapter;

import androidx.fragment.app.Fragment;

import app.support.SendClickListener;
import app.support.LoadTicketDetailContinuation;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui3.MediaItemBinder;

import com.brinetix.easyhefz.api.models.TicketDetailDto;
import com.brinetix.easyhefz.api.models.TicketMessageDto;

import retrofit2.Response;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.nio.charset.Charset;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

import aistudio.actions.BackPressCallback;

public final class TicketDetailFragment extends Fragment {

    public MediaItemBinder binding;
    /**
     * Stays null when the "ticketId" argument is missing or not a whole number; "42" gives 42, and
     * "42a" gives null.
     */
    public Integer ticketId;
    /**
     * This initial value is overwritten in onViewCreated, which falls back to a different string
     * when the argument is absent.
     */
    public String ticketSubject = "بدون موضوع";
    public ContentAdapter messageAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // As in the other fragment, id tracks the lookup in progress so the exception names the
        // first missing view.
        View inflate = inflater.inflate(2131558503, viewGroup, false);
        int id = 2131361955;
        if (((MaterialCardView) ViewBindings.findChildViewById(inflate, 2131361955)) != null) {
            id = 2131361968;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131361968);
            if (imageButton != null) {
                id = 2131362016;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362016);
                if (materialButton != null) {
                    id = 2131362225;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362225);
                    if (textInputEditText != null) {
                        id = 2131362330;
                        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, 2131362330)) != null) {
                            id = 2131362608;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362608);
                            if (progressBar != null) {
                                id = 2131362658;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362658);
                                if (recyclerView != null) {
                                    id = 2131362855;
                                    if (((Toolbar) ViewBindings.findChildViewById(inflate, 2131362855)) != null) {
                                        id = 2131362896;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362896);
                                        if (textView != null) {
                                            // In this binder, context is the root layout, database
                                            // the image button, secondaryHolder the send button,
                                            // location the progress bar, offset the message list
                                            // and mediaManager the title text.
                                            this.binding = new MediaItemBinder((ConstraintLayout) inflate, imageButton, materialButton, textInputEditText, progressBar, recyclerView, textView);
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle baseBundle = getArguments();
        String str = null;
        String ticketIdString = baseBundle != null ? baseBundle.getString("ticketId") : null;
        // toIntOrNull returns null instead of throwing, so a bad argument shows up as a null
        // ticketId and not as a crash.
        this.ticketId = ticketIdString != null ? StringsKt.toIntOrNull(ticketIdString) : null;
        BaseBundle baseBundle2 = getArguments();
        this.ticketSubject = (baseBundle2 == null || (str = baseBundle2.getString("ticketSubject")) == null) ? "پشتیبانی" : str;
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((TextView) mediaItemBinder.mediaManager).setText(this.ticketSubject);
        MediaItemBinder mediaItemBinder2 = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder2);
        // The image button gets SendClickListener variant 0, and the send button below gets
        // variant 1.
        SendClickListener sendClickListener = new SendClickListener(this, 0);
        ((ImageButton) mediaItemBinder2.database).setOnClickListener(sendClickListener);
        // The callback is bound to the view lifecycle owner, so it is removed together with the
        // view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(8, this));
        List emptyItems = EmptyList.INSTANCE;
        ContentAdapter newAdapter = new ContentAdapter(1);
        // The adapter holds EmptyList.INSTANCE as its items until messages are loaded.
        newAdapter.examples = emptyItems;
        this.messageAdapter = newAdapter;
        MediaItemBinder mediaItemBinder3 = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // With stackFromEnd, rows fill from the bottom, so a short thread sits next to the input
        // area.
        linearLayoutManager.setStackFromEnd(true);
        RecyclerView recyclerView = (RecyclerView) mediaItemBinder3.offset;
        recyclerView.setLayoutManager(linearLayoutManager);
        ContentAdapter contentAdapter = this.messageAdapter;
        if (contentAdapter != null) {
            recyclerView.setAdapter(contentAdapter);
            MediaItemBinder mediaItemBinder4 = this.binding;
            Intrinsics.checkNotNull(mediaItemBinder4);
            ((ConstraintLayout) mediaItemBinder4.context).getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(2, this));
            // Without a valid id no request is made; the progress bar stays hidden and only a
            // toast appears.
            if (this.ticketId != null) {
                loadMessages();
            } else {
                Toast.makeText(requireContext(), "شناسه تیکت نامعتبر است.", 0).show();
            }
            MediaItemBinder mediaItemBinder5 = this.binding;
            Intrinsics.checkNotNull(mediaItemBinder5);
            SendClickListener sendClickListener2 = new SendClickListener(this, 1);
            ((MaterialButton) mediaItemBinder5.secondaryHolder).setOnClickListener(sendClickListener2);
            MediaItemBinder mediaItemBinder6 = this.binding;
            Intrinsics.checkNotNull(mediaItemBinder6);
            ((ConstraintLayout) mediaItemBinder6.context).requestApplyInsets();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
        throw null;
    }

    public final void loadMessages() {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.location).setVisibility(0);
        // Only the user id, the first element of the pair, is passed to the request; the name is
        // not used here.
        String str = (String) getCurrentUser().getFirst();
        // The launch uses the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTicketDetailContinuation(this, str, null));
    }

    public final Pair<String, String> getCurrentUser() {
        // Mode 0 is Context.MODE_PRIVATE; a missing token reads as the empty string given as the
        // default.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("auth_prefs", 0);
        String string = sharedPreferences.getString("jwt_token", "");
        String str = "";
        if (string != null) {
            str = string;
        }
        int length = str.length();
        String userId = "نامشخص";
        String userName = "کاربر";
        // With an empty token, parsing is skipped and both default values are returned.
        if (length > 0) {
            try {
                // The user claims are read from the JWT payload (second segment).
                List<String> parts = StringsKt.split(str, new String[]{"."}, false, 0);
                // Only a token with exactly three dot-separated parts is parsed; "a.b" splits into
                // 2 parts and keeps the defaults.
                if (parts.size() == 3) {
                    // Flag 8 is Base64.URL_SAFE, the alphabet JWT segments are encoded in.
                    byte[] payloadBytes = Base64.decode(parts.get(1), 8);
                    Intrinsics.checkNotNullExpressionValue(payloadBytes, "decode(...)");
                    Charset charset = Charsets.UTF_8;
                    JSONObject jSONObject = new JSONObject(new String(payloadBytes, charset));
                    // The first claim found wins: "userId", then the nameidentifier claim URI,
                    // then "sub"; a payload with both "sub":"u1" and "userId":"u2" yields "u2".
                    if (jSONObject.has("userId")) {
                        String value = jSONObject.getString("userId");
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                        userId = value;
                    } else if (jSONObject.has("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier")) {
                        String value = jSONObject.getString("http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier");
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                        userId = value;
                    } else if (jSONObject.has("sub")) {
                        String value = jSONObject.getString("sub");
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                        userId = value;
                    }
                    // The name is chosen the same way: "username", then "unique_name", then
                    // "name".
                    if (jSONObject.has("username")) {
                        String value = jSONObject.getString("username");
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                        userName = value;
                    } else if (jSONObject.has("unique_name")) {
                        String value = jSONObject.getString("unique_name");
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                        userName = value;
                    } else if (jSONObject.has("name")) {
                        String value = jSONObject.getString("name");
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                        userName = value;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Pair<>(userId, userName);
    }

    /** The signed-in user's id and name, as SendClickListener puts them in a message. */
    public final Pair<String, String> userInfo() {
        return getCurrentUser();
    }

    /** The ticket id under the name the detail request uses. */
    public final Integer getTicketNumber() {
        return this.ticketId;
    }

    /** Reloads the conversation, e.g. after a message was sent. */
    public final void refreshTicketDetail() {
        loadMessages();
    }

    /**
     * Applies a fetched conversation on the main thread: hides the progress bar, replaces the
     * message list and scrolls to the newest message; 403 and other failures only show a toast.
     */
    public final void handleTicketDetailResponse(Response<TicketDetailDto> response) {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.location).setVisibility(View.GONE);
        if (response.isSuccessful()) {
            TicketDetailDto body = response.body();
            // A successful response without a body leaves the list as it is.
            if (body != null) {
                ContentAdapter contentAdapter = this.messageAdapter;
                if (contentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                    throw null;
                }
                List<TicketMessageDto> messages = body.getMessages();
                // The whole list is replaced, which is why notifyDataSetChanged follows rather
                // than a ranged notify.
                contentAdapter.examples = messages;
                contentAdapter.notifyDataSetChanged();
                // The guard avoids scrolling to position -1; with 5 messages the list scrolls to
                // position 4, the newest.
                if (!messages.isEmpty()) {
                    ((RecyclerView) mediaItemBinder.offset).scrollToPosition(messages.size() - 1);
                }
            }
        } else if (response.code() == 403) {
            Toast.makeText(requireContext(), "\u0634\u0645\u0627 \u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u062a\u06cc\u06a9\u062a \u0631\u0627 \u0646\u062f\u0627\u0631\u06cc\u062f", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireContext(), "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u06cc\u0627\u0645\u200c\u0647\u0627", Toast.LENGTH_SHORT).show();
        }
    }

    /** A failed conversation fetch hides the progress bar and reports the failure. */
    public final void handleTicketDetailError(Exception e) {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((ProgressBar) mediaItemBinder.location).setVisibility(View.GONE);
        // The exception message is concatenated as is, so an exception without one shows the text
        // "null".
        Toast.makeText(requireContext(), "\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /** A reply that failed before any response: the send button works again and the error is shown. */
    public final void handleSendError(Exception e) {
        MediaItemBinder mediaItemBinder = this.binding;
        Intrinsics.checkNotNull(mediaItemBinder);
        ((MaterialButton) mediaItemBinder.secondaryHolder).setEnabled(true);
        ((ProgressBar) mediaItemBinder.location).setVisibility(View.GONE);
        Toast.makeText(requireContext(), "\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
