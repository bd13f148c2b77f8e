/*
 * Wraps one inflated remote-control layout and gives typed, final references to its views, so each
 * view is found by id once instead of by repeated lookups in callers. Callers enter through either
 * inflate overload, which inflates the layout and hands its root to bind, or they call bind
 * directly on a view they already hold. bind looks up each id in a fixed order and passes every
 * view to the private constructor. A missing required view aborts binding with a
 * NullPointerException naming that id, while buttonForr and nestedScrollView are looked up without
 * a check and may be null. The root must be a RelativeLayout, because bind casts it to one before
 * building the instance.
 */
package com.LanriRia.ir.databinding;

import app.res.IdRes;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private. All view fields are final
 * and set once, so a binding stays tied to the views of one inflation and must be recreated
 * whenever the layout is inflated again.
 */
public final class ActivityRemoteBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that bind received, after the
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field marked NonNull holds a view after construction, because bind throws before calling
   * the constructor if that view is absent; callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView bbuttonSource;

  @NonNull
  public final ImageView buttonApp;

  @NonNull
  public final ImageView buttonAudio;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonBack1;

  @NonNull
  public final ImageView buttonBackward;

  @NonNull
  public final ImageView buttonBlue;

  @NonNull
  public final ImageView buttonDel;

  @NonNull
  public final ImageView buttonDisplay;

  @NonNull
  public final ImageView buttonEight;

  @NonNull
  public final ImageView buttonEpg;

  @NonNull
  public final ImageView buttonExit;

  @NonNull
  public final ImageView buttonF1;

  @NonNull
  public final ImageView buttonFav;

  @NonNull
  public final ImageView buttonFind;

  @NonNull
  public final ImageView buttonFive;

  /**
   * One of only two views that bind accepts as absent. It is null when the inflated layout has no
   * view with this id, so any listener setup or visibility change on it needs a null check first.
   */
  @Nullable
  public final ImageView buttonForr;

  @NonNull
  public final ImageView buttonForward;

  @NonNull
  public final ImageView buttonFour;

  @NonNull
  public final ImageView buttonGreen;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final ImageView buttonIp;

  @NonNull
  public final ImageView buttonIptv;

  @NonNull
  public final ImageView buttonMedia;

  @NonNull
  public final ImageView buttonMenu;

  @NonNull
  public final ImageView buttonMode;

  @NonNull
  public final ImageView buttonMouse;

  @NonNull
  public final ImageView buttonNet;

  @NonNull
  public final ImageView buttonNetflix;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageView buttonNine;

  @NonNull
  public final ImageView buttonNumbers;

  @NonNull
  public final ImageView buttonOkay;

  @NonNull
  public final ImageView buttonOne;

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPicture;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonPlaystore;

  @NonNull
  public final ImageView buttonPrime;

  @NonNull
  public final ImageView buttonRadio;

  @NonNull
  public final ImageView buttonRec;

  @NonNull
  public final ImageView buttonRecall;

  @NonNull
  public final ImageView buttonRed;

  @NonNull
  public final ImageView buttonSat;

  @NonNull
  public final ImageView buttonSetting;

  @NonNull
  public final ImageView buttonSeven;

  @NonNull
  public final ImageView buttonSix;

  @NonNull
  public final ImageView buttonSleep;

  @NonNull
  public final ImageView buttonStop;

  @NonNull
  public final ImageView buttonStream;

  @NonNull
  public final ImageView buttonSub;

  @NonNull
  public final ImageView buttonThree;

  @NonNull
  public final ImageView buttonTime;

  @NonNull
  public final ImageView buttonTwo;

  @NonNull
  public final ImageView buttonUsb;

  @NonNull
  public final ImageView buttonVod;

  @NonNull
  public final ImageView buttonYellow;

  @NonNull
  public final ImageView buttonYoutube;

  @NonNull
  public final ImageView buttonZero;

  @NonNull
  public final ImageView buttonchminus;

  @NonNull
  public final ImageView buttonchplus;

  @NonNull
  public final ImageView buttondown;

  @NonNull
  public final ImageView buttonleft;

  @NonNull
  public final ImageView buttonright;

  @NonNull
  public final ImageView buttonup;

  @NonNull
  public final ImageView buttonvolumedown;

  @NonNull
  public final ImageView buttonvolumeup;

  /**
   * Typed as LinearLayout because bind assigns the lookup to a LinearLayout local. If the layout
   * declares this id on a different view class, binding fails with a ClassCastException at that
   * lookup, not with the missing-view exception.
   */
  @NonNull
  public final LinearLayout cardNumbers;

  @NonNull
  public final LinearLayout cardStream;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView closeBtn2;

  /**
   * Only the reference is stored. This class sets no adapter or layout manager, so the owner must
   * configure the list before it can show items.
   */
  @NonNull
  public final RecyclerView dynamicButtonsRecyclerView;

  @NonNull
  public final ImageView mutebutton;

  /**
   * The other optional view; it is null when absent from the inflated layout, so scrolling code
   * must check it first.
   */
  @Nullable
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView powerbutton;

  @NonNull
  public final TextView textView;

  /**
   * Held as a LinearLayout found by id, not as a toolbar widget class, so only LinearLayout and
   * View methods are available on it through this field.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Held as RelativeLayout, unlike cardNumbers and cardStream, which are LinearLayout. The element
   * class in the layout must match this type for the same reason given for those fields.
   */
  @NonNull
  public final RelativeLayout viewCardNumber;

  @NonNull
  public final RelativeLayout viewCardStream;

  /**
   * Parameters run in the same order as the fields and as the argument list in bind. Because most
   * are ImageView, swapping two positions would still compile yet wire each field to the other's
   * view, so any addition must keep the three lists aligned.
   */
  private ActivityRemoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView bbuttonSource, @NonNull ImageView buttonApp,
      @NonNull ImageView buttonAudio, @NonNull ImageView buttonBack, @NonNull ImageView buttonBack1,
      @NonNull ImageView buttonBackward, @NonNull ImageView buttonBlue,
      @NonNull ImageView buttonDel, @NonNull ImageView buttonDisplay,
      @NonNull ImageView buttonEight, @NonNull ImageView buttonEpg, @NonNull ImageView buttonExit,
      @NonNull ImageView buttonF1, @NonNull ImageView buttonFav, @NonNull ImageView buttonFind,
      @NonNull ImageView buttonFive, @Nullable ImageView buttonForr,
      @NonNull ImageView buttonForward, @NonNull ImageView buttonFour,
      @NonNull ImageView buttonGreen, @NonNull ImageView buttonHome, @NonNull ImageView buttonInfo,
      @NonNull ImageView buttonIp, @NonNull ImageView buttonIptv, @NonNull ImageView buttonMedia,
      @NonNull ImageView buttonMenu, @NonNull ImageView buttonMode, @NonNull ImageView buttonMouse,
      @NonNull ImageView buttonNet, @NonNull ImageView buttonNetflix, @NonNull ImageView buttonNext,
      @NonNull ImageView buttonNine, @NonNull ImageView buttonNumbers,
      @NonNull ImageView buttonOkay, @NonNull ImageView buttonOne, @NonNull ImageView buttonPause,
      @NonNull ImageView buttonPicture, @NonNull ImageView buttonPlay,
      @NonNull ImageView buttonPlaystore, @NonNull ImageView buttonPrime,
      @NonNull ImageView buttonRadio, @NonNull ImageView buttonRec,
      @NonNull ImageView buttonRecall, @NonNull ImageView buttonRed, @NonNull ImageView buttonSat,
      @NonNull ImageView buttonSetting, @NonNull ImageView buttonSeven,
      @NonNull ImageView buttonSix, @NonNull ImageView buttonSleep, @NonNull ImageView buttonStop,
      @NonNull ImageView buttonStream, @NonNull ImageView buttonSub,
      @NonNull ImageView buttonThree, @NonNull ImageView buttonTime, @NonNull ImageView buttonTwo,
      @NonNull ImageView buttonUsb, @NonNull ImageView buttonVod, @NonNull ImageView buttonYellow,
      @NonNull ImageView buttonYoutube, @NonNull ImageView buttonZero,
      @NonNull ImageView buttonchminus, @NonNull ImageView buttonchplus,
      @NonNull ImageView buttondown, @NonNull ImageView buttonleft,
      @NonNull ImageView buttonright, @NonNull ImageView buttonup,
      @NonNull ImageView buttonvolumedown, @NonNull ImageView buttonvolumeup,
      @NonNull LinearLayout cardNumbers, @NonNull LinearLayout cardStream,
      @NonNull ImageView closeBtn, @NonNull ImageView closeBtn2,
      @NonNull RecyclerView dynamicButtonsRecyclerView, @NonNull ImageView mutebutton,
      @Nullable NestedScrollView nestedScrollView, @NonNull ImageView powerbutton,
      @NonNull TextView textView, @NonNull LinearLayout toolbar,
      @NonNull RelativeLayout viewCardNumber, @NonNull RelativeLayout viewCardStream) {
    // Plain assignments with no checks: the nullness promises rest on bind having rejected missing
    // required views before calling here.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bbuttonSource = bbuttonSource;
    this.buttonApp = buttonApp;
    this.buttonAudio = buttonAudio;
    this.buttonBack = buttonBack;
    this.buttonBack1 = buttonBack1;
    this.buttonBackward = buttonBackward;
    this.buttonBlue = buttonBlue;
    this.buttonDel = buttonDel;
    this.buttonDisplay = buttonDisplay;
    this.buttonEight = buttonEight;
    this.buttonEpg = buttonEpg;
    this.buttonExit = buttonExit;
    this.buttonF1 = buttonF1;
    this.buttonFav = buttonFav;
    this.buttonFind = buttonFind;
    this.buttonFive = buttonFive;
    this.buttonForr = buttonForr;
    this.buttonForward = buttonForward;
    this.buttonFour = buttonFour;
    this.buttonGreen = buttonGreen;
    this.buttonHome = buttonHome;
    this.buttonInfo = buttonInfo;
    this.buttonIp = buttonIp;
    this.buttonIptv = buttonIptv;
    this.buttonMedia = buttonMedia;
    this.buttonMenu = buttonMenu;
    this.buttonMode = buttonMode;
    this.buttonMouse = buttonMouse;
    this.buttonNet = buttonNet;
    this.buttonNetflix = buttonNetflix;
    this.buttonNext = buttonNext;
    this.buttonNine = buttonNine;
    this.buttonNumbers = buttonNumbers;
    this.buttonOkay = buttonOkay;
    this.buttonOne = buttonOne;
    this.buttonPause = buttonPause;
    this.buttonPicture = buttonPicture;
    this.buttonPlay = buttonPlay;
    this.buttonPlaystore = buttonPlaystore;
    this.buttonPrime = buttonPrime;
    this.buttonRadio = buttonRadio;
    this.buttonRec = buttonRec;
    this.buttonRecall = buttonRecall;
    this.buttonRed = buttonRed;
    this.buttonSat = buttonSat;
    this.buttonSetting = buttonSetting;
    this.buttonSeven = buttonSeven;
    this.buttonSix = buttonSix;
    this.buttonSleep = buttonSleep;
    this.buttonStop = buttonStop;
    this.buttonStream = buttonStream;
    this.buttonSub = buttonSub;
    this.buttonThree = buttonThree;
    this.buttonTime = buttonTime;
    this.buttonTwo = buttonTwo;
    this.buttonUsb = buttonUsb;
    this.buttonVod = buttonVod;
    this.buttonYellow = buttonYellow;
    this.buttonYoutube = buttonYoutube;
    this.buttonZero = buttonZero;
    this.buttonchminus = buttonchminus;
    this.buttonchplus = buttonchplus;
    this.buttondown = buttondown;
    this.buttonleft = buttonleft;
    this.buttonright = buttonright;
    this.buttonup = buttonup;
    this.buttonvolumedown = buttonvolumedown;
    this.buttonvolumeup = buttonvolumeup;
    this.cardNumbers = cardNumbers;
    this.cardStream = cardStream;
    this.closeBtn = closeBtn;
    this.closeBtn2 = closeBtn2;
    this.dynamicButtonsRecyclerView = dynamicButtonsRecyclerView;
    this.mutebutton = mutebutton;
    this.nestedScrollView = nestedScrollView;
    this.powerbutton = powerbutton;
    this.textView = textView;
    this.toolbar = toolbar;
    this.viewCardNumber = viewCardNumber;
    // Last assignment. The constructor only stores references and does not touch the views
    // themselves.
    this.viewCardStream = viewCardStream;
  }

  /**
   * Returns the top-level view of the binding, which is what a caller adds to a window or parent;
   * every other field lies beneath it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for a detached binding: it passes a null parent and false, so the root is created
   * without a parent and LayoutInflater builds no LayoutParams from the root tag's layout
   * attributes.
   */
  @NonNull
  public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere, so the caller must add it to a window or parent
    // before its views can appear.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the root is then
   * added to it with addView. With a null parent and false, this behaves like the one-argument
   * overload.
   */
  @NonNull
  public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so the parent only supplies LayoutParams and the
    // call returns the layout's own root. Inflating with true would return the parent instead, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.activity_remote, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own root while still honoring
    // the caller's request to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as an included layout. rootView must be a
   * RelativeLayout that contains every required id, or this method throws.
   */
  @NonNull
  public static ActivityRemoteBinding bind(@NonNull View rootView) {
    // Holds the id most recently checked. When a lookup breaks out of the block, this is the id of
    // the missing view, and the error message is built from it.
    int id;
    // A labeled block used as a forward jump. Each failed check breaks out to the throw below, and
    // the success path returns from inside the block, so the throw runs only on failure.
    missingId: {
      // Checks run top to bottom and stop at the first miss, so only one missing view is ever
      // reported. For example, if both buttonHome and toolbar are absent, the message names
      // buttonHome and toolbar is never looked up.
      id = IdRes.backIcon;
      // ViewBindings.findChildViewById searches among rootView's children and their descendants
      // for the id and returns null if nothing matches. The result is cast to the local's type on
      // assignment, so a match of another class throws ClassCastException here.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = IdRes.bbuttonSource;
      ImageView bbuttonSource = ViewBindings.findChildViewById(rootView, id);
      if (bbuttonSource == null) {
        break missingId;
      }

      // Worked trace: with backIcon and bbuttonSource found but buttonApp absent, id is set to
      // IdRes.buttonApp here and the lookup returns null. The break then skips every later lookup,
      // and the message names the buttonApp resource.
      id = IdRes.buttonApp;
      ImageView buttonApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonApp == null) {
        break missingId;
      }

      id = IdRes.buttonAudio;
      ImageView buttonAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = IdRes.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = IdRes.buttonBack1;
      ImageView buttonBack1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack1 == null) {
        break missingId;
      }

      id = IdRes.buttonBackward;
      ImageView buttonBackward = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackward == null) {
        break missingId;
      }

      id = IdRes.buttonBlue;
      ImageView buttonBlue = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlue == null) {
        break missingId;
      }

      id = IdRes.buttonDel;
      ImageView buttonDel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDel == null) {
        break missingId;
      }

      id = IdRes.buttonDisplay;
      ImageView buttonDisplay = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisplay == null) {
        break missingId;
      }

      id = IdRes.buttonEight;
      ImageView buttonEight = ViewBindings.findChildViewById(rootView, id);
      if (buttonEight == null) {
        break missingId;
      }

      id = IdRes.buttonEpg;
      ImageView buttonEpg = ViewBindings.findChildViewById(rootView, id);
      if (buttonEpg == null) {
        break missingId;
      }

      id = IdRes.buttonExit;
      ImageView buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = IdRes.buttonF1;
      ImageView buttonF1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonF1 == null) {
        break missingId;
      }

      id = IdRes.buttonFav;
      ImageView buttonFav = ViewBindings.findChildViewById(rootView, id);
      if (buttonFav == null) {
        break missingId;
      }

      id = IdRes.buttonFind;
      ImageView buttonFind = ViewBindings.findChildViewById(rootView, id);
      if (buttonFind == null) {
        break missingId;
      }

      id = IdRes.buttonFive;
      ImageView buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ImageView buttonForr = ViewBindings.findChildViewById(rootView, IdRes.buttonForr);

      // The optional lookup above passes its id straight to findChildViewById and leaves id
      // untouched. id is reassigned here before the next required check, so buttonForr can never
      // appear in the error message.
      id = IdRes.buttonForward;
      ImageView buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = IdRes.buttonFour;
      ImageView buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = IdRes.buttonGreen;
      ImageView buttonGreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGreen == null) {
        break missingId;
      }

      id = IdRes.buttonHome;
      ImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = IdRes.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = IdRes.buttonIp;
      ImageView buttonIp = ViewBindings.findChildViewById(rootView, id);
      if (buttonIp == null) {
        break missingId;
      }

      id = IdRes.buttonIptv;
      ImageView buttonIptv = ViewBindings.findChildViewById(rootView, id);
      if (buttonIptv == null) {
        break missingId;
      }

      id = IdRes.buttonMedia;
      ImageView buttonMedia = ViewBindings.findChildViewById(rootView, id);
      if (buttonMedia == null) {
        break missingId;
      }

      id = IdRes.buttonMenu;
      ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = IdRes.buttonMode;
      ImageView buttonMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonMode == null) {
        break missingId;
      }

      id = IdRes.buttonMouse;
      ImageView buttonMouse = ViewBindings.findChildViewById(rootView, id);
      if (buttonMouse == null) {
        break missingId;
      }

      id = IdRes.buttonNet;
      ImageView buttonNet = ViewBindings.findChildViewById(rootView, id);
      if (buttonNet == null) {
        break missingId;
      }

      id = IdRes.buttonNetflix;
      ImageView buttonNetflix = ViewBindings.findChildViewById(rootView, id);
      if (buttonNetflix == null) {
        break missingId;
      }

      id = IdRes.buttonNext;
      ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = IdRes.buttonNine;
      ImageView buttonNine = ViewBindings.findChildViewById(rootView, id);
      if (buttonNine == null) {
        break missingId;
      }

      id = IdRes.buttonNumbers;
      ImageView buttonNumbers = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumbers == null) {
        break missingId;
      }

      id = IdRes.buttonOkay;
      ImageView buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = IdRes.buttonOne;
      ImageView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = IdRes.buttonPause;
      ImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = IdRes.buttonPicture;
      ImageView buttonPicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonPicture == null) {
        break missingId;
      }

      id = IdRes.buttonPlay;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = IdRes.buttonPlaystore;
      ImageView buttonPlaystore = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaystore == null) {
        break missingId;
      }

      id = IdRes.buttonPrime;
      ImageView buttonPrime = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrime == null) {
        break missingId;
      }

      id = IdRes.buttonRadio;
      ImageView buttonRadio = ViewBindings.findChildViewById(rootView, id);
      if (buttonRadio == null) {
        break missingId;
      }

      id = IdRes.buttonRec;
      ImageView buttonRec = ViewBindings.findChildViewById(rootView, id);
      if (buttonRec == null) {
        break missingId;
      }

      id = IdRes.buttonRecall;
      ImageView buttonRecall = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecall == null) {
        break missingId;
      }

      id = IdRes.buttonRed;
      ImageView buttonRed = ViewBindings.findChildViewById(rootView, id);
      if (buttonRed == null) {
        break missingId;
      }

      id = IdRes.buttonSat;
      ImageView buttonSat = ViewBindings.findChildViewById(rootView, id);
      if (buttonSat == null) {
        break missingId;
      }

      id = IdRes.buttonSetting;
      ImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = IdRes.buttonSeven;
      ImageView buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = IdRes.buttonSix;
      ImageView buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = IdRes.buttonSleep;
      ImageView buttonSleep = ViewBindings.findChildViewById(rootView, id);
      if (buttonSleep == null) {
        break missingId;
      }

      id = IdRes.buttonStop;
      ImageView buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      id = IdRes.buttonStream;
      ImageView buttonStream = ViewBindings.findChildViewById(rootView, id);
      if (buttonStream == null) {
        break missingId;
      }

      id = IdRes.buttonSub;
      ImageView buttonSub = ViewBindings.findChildViewById(rootView, id);
      if (buttonSub == null) {
        break missingId;
      }

      id = IdRes.buttonThree;
      ImageView buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = IdRes.buttonTime;
      ImageView buttonTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime == null) {
        break missingId;
      }

      id = IdRes.buttonTwo;
      ImageView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = IdRes.buttonUsb;
      ImageView buttonUsb = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsb == null) {
        break missingId;
      }

      id = IdRes.buttonVod;
      ImageView buttonVod = ViewBindings.findChildViewById(rootView, id);
      if (buttonVod == null) {
        break missingId;
      }

      id = IdRes.buttonYellow;
      ImageView buttonYellow = ViewBindings.findChildViewById(rootView, id);
      if (buttonYellow == null) {
        break missingId;
      }

      id = IdRes.buttonYoutube;
      ImageView buttonYoutube = ViewBindings.findChildViewById(rootView, id);
      if (buttonYoutube == null) {
        break missingId;
      }

      id = IdRes.buttonZero;
      ImageView buttonZero = ViewBindings.findChildViewById(rootView, id);
      if (buttonZero == null) {
        break missingId;
      }

      id = IdRes.buttonchminus;
      ImageView buttonchminus = ViewBindings.findChildViewById(rootView, id);
      if (buttonchminus == null) {
        break missingId;
      }

      id = IdRes.buttonchplus;
      ImageView buttonchplus = ViewBindings.findChildViewById(rootView, id);
      if (buttonchplus == null) {
        break missingId;
      }

      id = IdRes.buttondown;
      ImageView buttondown = ViewBindings.findChildViewById(rootView, id);
      if (buttondown == null) {
        break missingId;
      }

      id = IdRes.buttonleft;
      ImageView buttonleft = ViewBindings.findChildViewById(rootView, id);
      if (buttonleft == null) {
        break missingId;
      }

      id = IdRes.buttonright;
      ImageView buttonright = ViewBindings.findChildViewById(rootView, id);
      if (buttonright == null) {
        break missingId;
      }

      id = IdRes.buttonup;
      ImageView buttonup = ViewBindings.findChildViewById(rootView, id);
      if (buttonup == null) {
        break missingId;
      }

      id = IdRes.buttonvolumedown;
      ImageView buttonvolumedown = ViewBindings.findChildViewById(rootView, id);
      if (buttonvolumedown == null) {
        break missingId;
      }

      id = IdRes.buttonvolumeup;
      ImageView buttonvolumeup = ViewBindings.findChildViewById(rootView, id);
      if (buttonvolumeup == null) {
        break missingId;
      }

      // From here the locals change type to layout containers. Each is still checked for null and,
      // like the ImageView lookups, is cast to its declared class on assignment.
      id = IdRes.cardNumbers;
      LinearLayout cardNumbers = ViewBindings.findChildViewById(rootView, id);
      if (cardNumbers == null) {
        break missingId;
      }

      id = IdRes.cardStream;
      LinearLayout cardStream = ViewBindings.findChildViewById(rootView, id);
      if (cardStream == null) {
        break missingId;
      }

      // closeBtn and closeBtn2 are separate required ids, so a layout that provides only one of
      // them still fails at the other.
      id = IdRes.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = IdRes.closeBtn2;
      ImageView closeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn2 == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView fails with a ClassCastException, not with
      // the missing-view message.
      id = IdRes.dynamicButtonsRecyclerView;
      RecyclerView dynamicButtonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicButtonsRecyclerView == null) {
        break missingId;
      }

      id = IdRes.mutebutton;
      ImageView mutebutton = ViewBindings.findChildViewById(rootView, id);
      if (mutebutton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, IdRes.nestedScrollView);

      // As with buttonForr, the nestedScrollView lookup above neither sets id nor breaks, so a
      // layout without that view still binds and the field is null.
      id = IdRes.powerbutton;
      ImageView powerbutton = ViewBindings.findChildViewById(rootView, id);
      if (powerbutton == null) {
        break missingId;
      }

      // Only the presence of a TextView is required here; the binding neither reads nor sets its
      // text.
      id = IdRes.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Looked up as LinearLayout to match the toolbar field, so a view of any other class under
      // this id fails the cast.
      id = IdRes.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // viewCardNumber and cardNumbers are required and looked up independently under the whole
      // root. How they are nested inside each other does not matter to binding.
      id = IdRes.viewCardNumber;
      RelativeLayout viewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCardNumber == null) {
        break missingId;
      }

      // Last required check; reaching the end of this block means every required view was found.
      id = IdRes.viewCardStream;
      RelativeLayout viewCardStream = ViewBindings.findChildViewById(rootView, id);
      if (viewCardStream == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, which throws ClassCastException if the layout's root is
      // another class. The arguments follow the constructor's positional order exactly, with the
      // two optional views passed as found, possibly null.
      return new ActivityRemoteBinding((RelativeLayout) rootView, backIcon, bbuttonSource, buttonApp,
          buttonAudio, buttonBack, buttonBack1, buttonBackward, buttonBlue, buttonDel,
          buttonDisplay, buttonEight, buttonEpg, buttonExit, buttonF1, buttonFav, buttonFind,
          buttonFive, buttonForr, buttonForward, buttonFour, buttonGreen, buttonHome, buttonInfo,
          buttonIp, buttonIptv, buttonMedia, buttonMenu, buttonMode, buttonMouse, buttonNet,
          buttonNetflix, buttonNext, buttonNine, buttonNumbers, buttonOkay, buttonOne, buttonPause,
          buttonPicture, buttonPlay, buttonPlaystore, buttonPrime, buttonRadio, buttonRec,
          buttonRecall, buttonRed, buttonSat, buttonSetting, buttonSeven, buttonSix, buttonSleep,
          buttonStop, buttonStream, buttonSub, buttonThree, buttonTime, buttonTwo, buttonUsb,
          buttonVod, buttonYellow, buttonYoutube, buttonZero, buttonchminus, buttonchplus,
          buttondown, buttonleft, buttonright, buttonup, buttonvolumedown, buttonvolumeup,
          cardNumbers, cardStream, closeBtn, closeBtn2, dynamicButtonsRecyclerView, mutebutton,
          nestedScrollView, powerbutton, textView, toolbar, viewCardNumber, viewCardStream);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name, of the
    // form package:type/entry, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException rather than returning null, so callers of bind and inflate
    // need no null check on the result. A caller that wants to recover from a mismatched layout
    // must catch this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
