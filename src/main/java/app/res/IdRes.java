/*
 * Holds view identifiers as public static int fields read by name, declared so that values rise
 * down the list. The class is abstract and declares no methods. Its fields are not final, so each
 * read returns the current value, any code can reassign one, and none is a compile-time constant
 * that could serve as a switch case label.
 */
package app.res;

public abstract class IdRes {
    /**
     * REC and TV, the only all-capital names, come first and hold the smallest values in the
     * table, ahead of arrowLeft.
     */
    public static int REC = 2131296263;
    public static int TV = 2131296271;
    /**
     * arrowLeft and arrowRight are separate from btnLeft, btnRight, buttonleft and buttonright
     * below; each of these names holds its own value.
     */
    public static int arrowLeft = 2131296347;
    public static int arrowRight = 2131296348;
    public static int backIcon = 2131296356;
    public static int bbuttonSource = 2131296359;
    public static int bottomNavigationView = 2131296367;
    public static int brandCount = 2131296373;
    public static int brandImage = 2131296374;
    public static int brandName = 2131296375;
    /**
     * btn0 through btn9 take consecutive values, 2131296381 to 2131296390, so for these ten fields
     * btn0 plus N equals the field for digit N.
     */
    public static int btn0 = 2131296381;
    public static int btn1 = 2131296382;
    public static int btn2 = 2131296383;
    public static int btn3 = 2131296384;
    public static int btn4 = 2131296385;
    public static int btn5 = 2131296386;
    public static int btn6 = 2131296387;
    public static int btn7 = 2131296388;
    public static int btn8 = 2131296389;
    public static int btn9 = 2131296390;
    /**
     * The btn and button prefixes name distinct ids: btnBack, buttonBack and buttonBack1 are three
     * fields, and btnOk and buttonOkay are two, as are btnMute and mutebutton.
     */
    public static int btnBack = 2131296391;
    public static int btnChannelDown = 2131296392;
    public static int btnChannelUp = 2131296393;
    public static int btnDown = 2131296394;
    public static int btnHome = 2131296395;
    public static int btnLeft = 2131296396;
    public static int btnMenu = 2131296397;
    public static int btnMute = 2131296398;
    public static int btnOk = 2131296399;
    public static int btnPower = 2131296400;
    /**
     * btnRefreshStatus sits alphabetically between btnPower and btnRight and shares their
     * consecutive run of values.
     */
    public static int btnRefreshStatus = 2131296401;
    public static int btnRight = 2131296402;
    /**
     * btnSaveBluetooth, btnSaveWifi, btnScanBluetooth and btnScanTvs take consecutive values,
     * 2131296403 through 2131296406.
     */
    public static int btnSaveBluetooth = 2131296403;
    public static int btnSaveWifi = 2131296404;
    public static int btnScanBluetooth = 2131296405;
    public static int btnScanTvs = 2131296406;
    public static int btnUp = 2131296407;
    public static int btnVolumeDown = 2131296408;
    public static int btnVolumeUp = 2131296409;
    /**
     * The underscored btn_apply_language comes after every camelCase btn name, still within the
     * same consecutive run.
     */
    public static int btn_apply_language = 2131296410;
    /**
     * The button fields spell digits as words, buttonOne to buttonZero, sorted alphabetically, so
     * unlike btn0 to btn9 their values cannot be reached from one another by counting.
     */
    public static int buttonApp = 2131296411;
    public static int buttonAudio = 2131296412;
    public static int buttonBack = 2131296413;
    public static int buttonBack1 = 2131296414;
    public static int buttonBackward = 2131296415;
    public static int buttonBlue = 2131296416;
    public static int buttonDel = 2131296417;
    public static int buttonDisplay = 2131296418;
    public static int buttonEight = 2131296419;
    public static int buttonEpg = 2131296420;
    public static int buttonExit = 2131296421;
    public static int buttonF1 = 2131296422;
    public static int buttonFav = 2131296423;
    public static int buttonFind = 2131296424;
    public static int buttonFive = 2131296425;
    public static int buttonForr = 2131296426;
    public static int buttonForward = 2131296427;
    public static int buttonFour = 2131296428;
    public static int buttonGreen = 2131296429;
    public static int buttonHome = 2131296430;
    public static int buttonInfo = 2131296431;
    public static int buttonIp = 2131296432;
    public static int buttonIptv = 2131296433;
    public static int buttonMedia = 2131296434;
    public static int buttonMenu = 2131296435;
    public static int buttonMode = 2131296436;
    public static int buttonMouse = 2131296437;
    public static int buttonNet = 2131296438;
    public static int buttonNetflix = 2131296439;
    public static int buttonNext = 2131296440;
    public static int buttonNine = 2131296441;
    public static int buttonNumbers = 2131296442;
    public static int buttonOkay = 2131296443;
    public static int buttonOne = 2131296444;
    /**
     * The run has a gap after buttonOne: 2131296445 is skipped, and buttonPause takes 2131296446.
     */
    public static int buttonPause = 2131296446;
    public static int buttonPicture = 2131296447;
    public static int buttonPlay = 2131296448;
    public static int buttonPlaystore = 2131296449;
    public static int buttonPrime = 2131296450;
    public static int buttonRadio = 2131296451;
    public static int buttonRec = 2131296452;
    public static int buttonRecall = 2131296453;
    public static int buttonRed = 2131296454;
    public static int buttonSat = 2131296455;
    public static int buttonSetting = 2131296456;
    public static int buttonSeven = 2131296457;
    public static int buttonSix = 2131296458;
    public static int buttonSleep = 2131296459;
    public static int buttonStop = 2131296460;
    public static int buttonStream = 2131296461;
    public static int buttonSub = 2131296462;
    public static int buttonThree = 2131296463;
    public static int buttonTime = 2131296464;
    public static int buttonTwo = 2131296465;
    public static int buttonUsb = 2131296466;
    public static int buttonVod = 2131296467;
    public static int buttonYellow = 2131296468;
    public static int buttonYoutube = 2131296469;
    public static int buttonZero = 2131296470;
    /**
     * The all-lowercase names, buttonchminus through buttonvolumeup, come after buttonZero and
     * continue the same consecutive run.
     */
    public static int buttonchminus = 2131296471;
    public static int buttonchplus = 2131296472;
    public static int buttondown = 2131296473;
    public static int buttonleft = 2131296474;
    public static int buttonright = 2131296475;
    public static int buttonup = 2131296476;
    public static int buttonvolumedown = 2131296477;
    public static int buttonvolumeup = 2131296478;
    /**
     * The card fields take consecutive values, 2131296482 through 2131296488, after a gap that
     * follows buttonvolumeup.
     */
    public static int cardAll = 2131296482;
    public static int cardNumbers = 2131296483;
    public static int cardRec = 2131296484;
    public static int cardStatus = 2131296485;
    public static int cardStream = 2131296486;
    public static int cardTV = 2131296487;
    public static int cardView = 2131296488;
    public static int clones = 2131296507;
    /**
     * closeBtn and closeBtn2 are distinct ids with adjacent values.
     */
    public static int closeBtn = 2131296508;
    public static int closeBtn2 = 2131296509;
    public static int delete_btn = 2131296538;
    public static int dotsIndicator = 2131296556;
    public static int dynamicButtonsRecyclerView = 2131296567;
    public static int etWifiIp = 2131296582;
    public static int etWifiPort = 2131296583;
    public static int fabVideoPlayer = 2131296587;
    /**
     * fav, favoriteSwitch, favorite_btn and favorite_btn_remote take four consecutive values,
     * 2131296589 through 2131296592, so favorite_btn and favorite_btn_remote never match each
     * other.
     */
    public static int fav = 2131296589;
    public static int favoriteSwitch = 2131296590;
    public static int favorite_btn = 2131296591;
    public static int favorite_btn_remote = 2131296592;
    public static int iconWifi = 2131296633;
    public static int imageBrandLogo = 2131296641;
    public static int imageButton = 2131296642;
    public static int imageCounter = 2131296643;
    /**
     * indicatorRec and indicatorTv are consecutive ids. The similarly named cardRec and cardTV,
     * and REC and TV at the top, each hold their own values.
     */
    public static int indicatorRec = 2131296647;
    public static int indicatorTv = 2131296648;
    public static int layoutButtons = 2131296662;
    public static int layoutOpt = 2131296663;
    public static int layoutTexts = 2131296664;
    public static int linearLayout = 2131296672;
    public static int linearLayout2 = 2131296673;
    public static int listMyRemotes = 2131296675;
    public static int listReceiver = 2131296676;
    public static int listTv = 2131296677;
    public static int more = 2131296717;
    public static int mutebutton = 2131296743;
    public static int my_remote_name = 2131296744;
    public static int nav_icon = 2131296747;
    public static int nav_text = 2131296748;
    public static int nestedScrollView = 2131296756;
    /**
     * no and yes are far apart in value, 2131296760 and 2131297041, because each sits at its own
     * alphabetical place.
     */
    public static int no = 2131296760;
    public static int noRemote = 2131296761;
    public static int officialWebsiteCard = 2131296771;
    public static int pipButton = 2131296808;
    public static int pipIndicator = 2131296809;
    public static int powerbutton = 2131296814;
    public static int premiumStatus = 2131296819;
    public static int premium_lock_icon = 2131296820;
    public static int premium_overlay = 2131296821;
    public static int progressBarScanning = 2131296823;
    public static int prototypeCount = 2131296829;
    /**
     * radioBluetooth, radioGroupTransmitterType and radioWifi are consecutive, so the group's
     * value lies between the values of its two options.
     */
    public static int radioBluetooth = 2131296831;
    public static int radioGroupTransmitterType = 2131296832;
    public static int radioWifi = 2131296833;
    /**
     * recyclerViewDiscoveredTvs, recyclerViewSmartTvs and recycler_view are three separate ids.
     */
    public static int recyclerViewDiscoveredTvs = 2131296837;
    public static int recyclerViewSmartTvs = 2131296838;
    public static int recycler_view = 2131296839;
    public static int remoteCount = 2131296840;
    /**
     * remoteImage and remote_image are two ids, 2131296841 and 2131296842, so code must use the
     * exact spelling; the same holds for remote_name and my_remote_name.
     */
    public static int remoteImage = 2131296841;
    public static int remote_image = 2131296842;
    public static int remote_name = 2131296843;
    public static int remote_type = 2131296844;
    public static int remotes = 2131296845;
    public static int scan = 2131296860;
    public static int scanBtn = 2131296861;
    /**
     * searchEditText and searchEditText2 are separate ids with adjacent values.
     */
    public static int searchEditText = 2131296868;
    public static int searchEditText2 = 2131296869;
    public static int settingsBtn = 2131296885;
    public static int shareAppCard = 2131296886;
    public static int sliderImage = 2131296897;
    public static int spinnerBluetoothDevices = 2131296908;
    public static int spinner_language = 2131296909;
    public static int startStop = 2131296923;
    public static int switchNotifications = 2131296933;
    public static int textBrandName = 2131296951;
    public static int textMyType = 2131296953;
    public static int textName = 2131296954;
    public static int textProtocol = 2131296955;
    public static int textStatus = 2131296959;
    /**
     * textView, textView2 and textView3 take consecutive values.
     */
    public static int textView = 2131296961;
    public static int textView2 = 2131296962;
    public static int textView3 = 2131296963;
    public static int toolbar = 2131296979;
    /**
     * tvActiveTransmitter, tvAvailableTransmitters, tvIrAvailable and tvTransmitterStatus each
     * have an underscored twin below, such as tv_active_transmitter, with a different value, so
     * the two spellings never match.
     */
    public static int tvActiveTransmitter = 2131296995;
    public static int tvAvailableTransmitters = 2131296996;
    /**
     * The tvDiscovered fields take consecutive values, 2131296997 through 2131297001.
     */
    public static int tvDiscoveredTitle = 2131296997;
    public static int tvDiscoveredTvBrand = 2131296998;
    public static int tvDiscoveredTvIp = 2131296999;
    public static int tvDiscoveredTvModel = 2131297000;
    public static int tvDiscoveredTvName = 2131297001;
    public static int tvIrAvailable = 2131297002;
    public static int tvTitle = 2131297003;
    public static int tvTransmitterStatus = 2131297004;
    /**
     * The four underscored tv_ fields take consecutive values, 2131297005 through 2131297008,
     * directly after tvTransmitterStatus.
     */
    public static int tv_active_transmitter = 2131297005;
    public static int tv_available_transmitters = 2131297006;
    public static int tv_ir_available = 2131297007;
    public static int tv_transmitter_status = 2131297008;
    public static int videoView = 2131297016;
    public static int viewBtn = 2131297017;
    public static int viewCardNumber = 2131297018;
    public static int viewCardStream = 2131297019;
    public static int viewPager = 2131297020;
    /**
     * yes holds the largest value in the table.
     */
    public static int yes = 2131297041;
}
