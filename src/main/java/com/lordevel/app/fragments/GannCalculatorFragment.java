package com.lordevel.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lordevel.app.R;
import com.lordevel.app.utils.Methods;

/**
 * Grid of nine cards. Each opens one bundled HTML page from the app's assets in the in-app web
 * view.
 */
public class GannCalculatorFragment extends Fragment {

	CardView trend_1, trend_2, trend_3, trend_4, trend_5, trend_6, trend_7, trend_8, trend_9;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getActionBar casts the context to MainActivity, so this fragment must be hosted by
		// MainActivity or this line throws ClassCastException.
		Methods.getActionBar(getContext()).setTitle(getString(R.string.app_name));

		View rootView = inflater.inflate(R.layout.fragment_gann_calculator, container, false);

		// Each id must exist as a CardView in fragment_gann_calculator. A missing id leaves the
		// field null, and its setOnClickListener below throws.
		trend_1 = rootView.findViewById(R.id.mcx_alu);
		trend_2 = rootView.findViewById(R.id.mcx_copper);
		trend_3 = rootView.findViewById(R.id.mcx_crude);
		trend_4 = rootView.findViewById(R.id.mcx_gold);
		trend_5 = rootView.findViewById(R.id.mcx_lead);
		trend_6 = rootView.findViewById(R.id.mcx_ng);
		trend_7 = rootView.findViewById(R.id.mcx_nickel);
		trend_8 = rootView.findViewById(R.id.mcx_silver);
		trend_9 = rootView.findViewById(R.id.mcx_zinc);

		// Passing "no" as itemStatus means these pages are never gated behind a purchase. Every
		// tap counts toward the interstitial ad and always opens the page.
		trend_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/gann_calcu.html", "no");
			}
		});
		trend_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/sac.html", "no");
			}
		});
		trend_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/spc-f.html", "no");
			}
		});
		trend_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/Gann_help.html", "no");
			}
		});
		trend_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/sltc.html", "no");
			}
		});
		trend_6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/Disclaimer.html", "no");
			}
		});
		trend_7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/privacy_policy.html", "no");
			}
		});
		trend_8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/msac.html", "no");
			}
		});

		trend_9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Methods.openLink(getActivity(), "file:///android_asset/html/spc-p.html", "no");
			}
		});

		return rootView;
	}
}
