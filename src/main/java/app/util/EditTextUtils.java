/*
 * Stateless static helpers that read a TextView's length or decimal value, inflate a layout using
 * a parent's context, and build one- or two-entry request parameter maps.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AppConfig;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Small helpers for text fields, list rows and request parameters.
 */
public class EditTextUtils {
    /** Length of the text shown in the view. */
    public static int textLength(TextView view) {
        return view.getText().length();
    }

    /** The view's text as a decimal; empty or unparsable text gives zero. */
    public static BigDecimal getDecimal(TextView view) {
        return AppConfig.parseDecimal(view.getText().toString());
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // parent supplies only the Context; root and attachToRoot go to LayoutInflater as given,
        // so root may differ from parent.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Each call returns a new map, so callers can add further parameters without affecting others.
     */
    public static HashMap<String, String> buildParams(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    public static HashMap<String, String> buildParams(String key1, String value1, String key2, String value2) {
        HashMap<String, String> params = buildParams(key1, value1);
        // If key2 equals key1, the second value replaces the first, leaving a single entry.
        params.put(key2, value2);
        return params;
    }
}
