package com.rallezo.com;

import com.rallezo.com.Fragment.FragmentPdfView;

/**
 * One purchased current-affairs issue: its name, description and PDF, with the same arguments
 * ("id", "cname", "description", "pdf") and screen as FragmentPdfView.
 */
public class FragmentPurchasedCurrentAffairs extends FragmentPdfView {
}
