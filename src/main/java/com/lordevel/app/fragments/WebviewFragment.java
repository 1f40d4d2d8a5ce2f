/*
 * Shows a web page in a full-size WebView. newInstance keeps the link in the arguments Bundle,
 * which survives recreation, and each onCreateView loads that link with JavaScript enabled.
 */
package com.lordevel.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class WebviewFragment extends Fragment {

	private static final String LINK = "link";

	public static WebviewFragment newInstance(String link) {
		WebviewFragment fragment = new WebviewFragment();
		Bundle args = new Bundle();
		args.putString(LINK, link);
		fragment.setArguments(args);
		return fragment;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getContext());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getArguments().getString(LINK));
		return webView;
	}
}
