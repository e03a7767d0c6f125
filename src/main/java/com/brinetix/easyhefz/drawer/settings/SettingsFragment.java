/*
 * Builds the settings screen entirely in Compose: onCreateView returns a fresh ComposeView whose
 * content is a FontSettingsContent of kind 2 bound to this fragment, with no XML layout.
 */
package com.brinetix.easyhefz.drawer.settings;

import androidx.compose.ui.platform.ComposeView;

import androidx.fragment.app.Fragment;

import app.settings.ui.FontSettingsContent;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import android.os.Bundle;

public final class SettingsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ComposeView composeHost = new ComposeView(requireContext());
        // The content is wrapped in a ComposableLambdaImpl and cast to Function2, the shape
        // setContent takes.
        composeHost.setContent((Function2) new ComposableLambdaImpl(-602784800, true, new FontSettingsContent(2, this)));
        return composeHost;
    }
}
