package com.brinetix.easyhefz.drawer.settings;

import E0.j0_2;

import M1.A_2;

import app.settings.ui.FontSettingsContent;

import a0.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b7.j_2;

public final class SettingsFragment extends A_2 {

    @Override
    public final View S(LayoutInflater inflater, ViewGroup container) {
        j_2.f(inflater, "inflater");
        // The whole screen is a Compose host showing font settings, not an inflated layout.
        j0_2 composeHost = new j0_2(h0());
        composeHost.setContent(new a_2(-602784800, new FontSettingsContent(2, this), true));
        return composeHost;
    }
}
