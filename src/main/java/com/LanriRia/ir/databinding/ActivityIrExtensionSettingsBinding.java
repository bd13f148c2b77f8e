/*
 * Binds the activity_ir_extension_settings layout, whose root is a ScrollView, to fifteen required
 * child views: buttons, text fields, radio controls, a spinner and status text views. inflate
 * loads the layout and passes the root to bind, which looks the children up one by one and creates
 * the binding only if all are present. The first missing child aborts binding with a
 * NullPointerException naming its resource, so callers never see null fields.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityIrExtensionSettingsBinding {
    public final ImageView backIcon;
    public final Button btnRefreshStatus;
    public final Button btnSaveBluetooth;
    public final Button btnSaveWifi;
    public final Button btnScanBluetooth;
    public final EditText etWifiIp;
    public final EditText etWifiPort;
    public final RadioButton radioBluetooth;
    public final RadioGroup radioGroupTransmitterType;
    public final RadioButton radioWifi;
    public final Spinner spinnerBluetoothDevices;
    /**
     * Unlike the other bindings in this package, the root here is a ScrollView, which getRoot()
     * returns.
     */
    private final ScrollView rootView;
    public final TextView tvActiveTransmitter;
    public final TextView tvAvailableTransmitters;
    public final TextView tvIrAvailable;
    public final TextView tvTransmitterStatus;

    /**
     * Parameters are generically named and mapped purely by position. button through button4
     * become btnRefreshStatus, btnSaveBluetooth, btnSaveWifi and btnScanBluetooth. textView
     * through textView4 become tvActiveTransmitter, tvAvailableTransmitters, tvIrAvailable and
     * tvTransmitterStatus. Reordering same-typed arguments would compile yet wire the wrong
     * widgets.
     */
    private ActivityIrExtensionSettingsBinding(ScrollView scrollView, ImageView imageView, Button button, Button button2, Button button3, Button button4, EditText editText, EditText editText2, RadioButton radioButton, RadioGroup radioGroup, RadioButton radioButton2, Spinner spinner, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = scrollView;
        this.backIcon = imageView;
        this.btnRefreshStatus = button;
        this.btnSaveBluetooth = button2;
        this.btnSaveWifi = button3;
        this.btnScanBluetooth = button4;
        this.etWifiIp = editText;
        this.etWifiPort = editText2;
        this.radioBluetooth = radioButton;
        this.radioGroupTransmitterType = radioGroup;
        this.radioWifi = radioButton2;
        this.spinnerBluetoothDevices = spinner;
        this.tvActiveTransmitter = textView;
        this.tvAvailableTransmitters = textView2;
        this.tvIrAvailable = textView3;
        this.tvTransmitterStatus = textView4;
    }

    public static ActivityIrExtensionSettingsBinding bind(View view) {
        // id is reassigned before every lookup so that, on failure, it holds exactly the ID that
        // returned null.
        int id = IdRes.backIcon;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // Four Buttons follow in a fixed order; if btnSaveWifi were absent, the message would
            // cite btnSaveWifi even though btnRefreshStatus and btnSaveBluetooth were found.
            id = IdRes.btnRefreshStatus;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = IdRes.btnSaveBluetooth;
                Button button2 = ViewBindings.findChildViewById(view, id);
                if (button2 != null) {
                    id = IdRes.btnSaveWifi;
                    Button button3 = ViewBindings.findChildViewById(view, id);
                    if (button3 != null) {
                        id = IdRes.btnScanBluetooth;
                        Button button4 = ViewBindings.findChildViewById(view, id);
                        if (button4 != null) {
                            id = IdRes.etWifiIp;
                            EditText editText = ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                // Each EditText needs its own ID; a layout that has etWifiIp but
                                // lacks etWifiPort still fails here.
                                id = IdRes.etWifiPort;
                                EditText editText2 = ViewBindings.findChildViewById(view, id);
                                if (editText2 != null) {
                                    id = IdRes.radioBluetooth;
                                    RadioButton radioButton = ViewBindings.findChildViewById(view, id);
                                    if (radioButton != null) {
                                        // The radio group is fetched by its own ID, independent of
                                        // the two radio buttons around it in the lookup order.
                                        id = IdRes.radioGroupTransmitterType;
                                        RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
                                        if (radioGroup != null) {
                                            id = IdRes.radioWifi;
                                            RadioButton radioButton2 = ViewBindings.findChildViewById(view, id);
                                            if (radioButton2 != null) {
                                                // findChildViewById searches beneath the root
                                                // ScrollView, and the returned view is cast to the
                                                // variable's type, so a non-Spinner with this ID
                                                // throws ClassCastException.
                                                id = IdRes.spinnerBluetoothDevices;
                                                Spinner spinner = ViewBindings.findChildViewById(view, id);
                                                if (spinner != null) {
                                                    id = IdRes.tvActiveTransmitter;
                                                    TextView textView = ViewBindings.findChildViewById(view, id);
                                                    if (textView != null) {
                                                        id = IdRes.tvAvailableTransmitters;
                                                        TextView textView2 = ViewBindings.findChildViewById(view, id);
                                                        if (textView2 != null) {
                                                            id = IdRes.tvIrAvailable;
                                                            TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                            if (textView3 != null) {
                                                                id = IdRes.tvTransmitterStatus;
                                                                TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                                if (textView4 != null) {
                                                                    // All fifteen lookups succeeded; the root cast to
                                                                    // ScrollView fails if the layout's root is another
                                                                    // type.
                                                                    return new ActivityIrExtensionSettingsBinding((ScrollView) view, imageView, button, button2, button3, button4, editText, editText2, radioButton, radioGroup, radioButton2, spinner, textView, textView2, textView3, textView4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; the message appends the resource name
        // getResourceName gives for the stored ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityIrExtensionSettingsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, then binds.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityIrExtensionSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout's own root for bind.
        // When attachToParent is true, addView attaches it, and a null viewGroup throws there.
        View inflate = layoutInflater.inflate(LayoutIds.activity_ir_extension_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the ScrollView bind received.
     */
    public ScrollView getRoot() {
        return this.rootView;
    }
}
