package com.velvania.moshnumbers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.StringJoiner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone would, Robolectric standing in for it: the launcher activity against the
 * base URL setting (the stand-in server by default), then, for each text of -Dtaps (comma-separated),
 * taps the row that shows it and starts the activity the tap asks for. Prints each screen.
 * Run: mvn -q test -Dtest=Launch [-Dtaps=...]. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        print(AppTest.start(null));
        for (String tap : System.getProperty("taps", "").split(",")) {
            Intent next = null;
            int rows = tap.isEmpty() || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int row = 0; row < rows && next == null; row++) {
                if (texts(list.findViewHolderForAdapterPosition(row).itemView).contains(tap)) {
                    next = AppTest.tap(list, row);
                }
            }
            if (next == null) {
                System.out.println(tap.isEmpty() ? "" : "No row shows " + tap);
                return;
            }
            print(AppTest.start(next));
        }
    }

    private RecyclerView list;

    private void print(Activity screen) throws InterruptedException {
        list = AppTest.list(screen);
        System.out.println("== " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getItemCount(); row++) {
            System.out.println("  " + texts(list.findViewHolderForAdapterPosition(row).itemView));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog.isShowing() && dialog instanceof SweetAlertDialog) {
            SweetAlertDialog alert = (SweetAlertDialog) dialog;
            System.out.println("[dialog] " + alert.getTitleText() + " " + alert.getContentText());
        }
    }

    /** The non-empty texts of a row's TextViews, in layout order. */
    private static String texts(View view) {
        StringJoiner texts = new StringJoiner(" | ");
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = texts(((ViewGroup) view).getChildAt(i));
            if (!inner.isEmpty()) {
                texts.add(inner);
            }
        }
        return texts.toString();
    }
}
