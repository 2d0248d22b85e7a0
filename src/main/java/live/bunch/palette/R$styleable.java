/*
 * Bundles attribute values into named int arrays and pairs some arrays with int constants that
 * give a position inside that one array. Reading works by array plus offset:
 * BunchIconWrapper[BunchIconWrapper_icon] is BunchIconWrapper[0], which is 2130969161, while
 * OptionCell needs OptionCell_icon, 1, to reach that same value. Many values recur across arrays
 * at differing positions, so an offset taken from one array's constants picks an unrelated entry
 * in another. The index constants are compile-time ints that callers inline, whereas the arrays
 * are created during class initialization.
 */
package live.bunch.palette;

/**
 * Each int field begins with the full name of the array it indexes, for example
 * NavigationBarLayout_Layout_region indexes NavigationBarLayout_Layout; there is no
 * NavigationBarLayout array.
 */
public final class R$styleable {
  /**
   * Twenty-nine entries; 2130969161, the value OptionCell_icon points at, sits here at position
   * 17, and 2130970691, OptionCell's title value, at position 27.
   */
  public static final int[] ActionBar = new int[] {
      2130968653, 2130968660, 2130968661, 2130968894, 
      2130968895, 2130968896, 2130968897, 2130968898, 
      2130968899, 2130968939, 2130968966, 2130968967, 
      2130969002, 2130969142, 2130969150, 2130969156, 
      2130969157, 2130969161, 2130969180, 2130969205, 
      2130969343, 2130969495, 2130969555, 2130969564, 
      2130969565, 2130970556, 2130970560, 2130970691, 
      2130970705
    };

  /**
   * Single entry 16842931; the same value opens CoordinatorLayout_Layout,
   * LinearLayoutCompat_Layout and NavigationView, each at position 0.
   */
  public static final int[] ActionBarLayout = new int[] {
      16842931
    };

  /**
   * Single entry 16843071, which is also position 0 of CardView and position 4 of Tooltip.
   */
  public static final int[] ActionMenuItemView = new int[] {
      16843071
    };

  /**
   * Empty array of length 0, so reading any position from it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ActionMenuView = new int[0];

  /**
   * Six entries; 2130968653, 2130968660, 2130969142, 2130970560 and 2130970705 also appear in
   * ActionBar, while 2130968808 does not.
   */
  public static final int[] ActionMode = new int[] {
      2130968653, 2130968660, 2130968808, 2130969142, 
      2130970560, 2130970705
    };

  public static final int[] ActivityChooserView = new int[] {
      2130969040, 2130969186
    };

  public static final int[] AlertDialog = new int[] {
      16842994, 2130968719, 2130968722, 2130969329, 
      2130969330, 2130969490, 2130969659, 2130969667
    };

  /**
   * Holds the same six values in the same order as StateListDrawable.
   */
  public static final int[] AnimatedStateListDrawableCompat = new int[] {
      16843036, 16843156, 16843157, 16843158, 
      16843532, 16843533
    };

  public static final int[] AnimatedStateListDrawableItem = new int[] {
      16842960, 16843161
    };

  public static final int[] AnimatedStateListDrawableTransition = new int[] {
      16843161, 16843849, 16843850, 16843851
    };

  public static final int[] AppBarLayout = new int[] {
      16842964, 16843919, 16844096, 2130969002, 
      2130969041, 2130969318, 2130969319, 2130969320, 
      2130969712
    };

  public static final int[] AppBarLayoutStates = new int[] {
      2130969703, 2130969704, 2130969708, 2130969709
    };

  public static final int[] AppBarLayout_Layout = new int[] {
      2130969313, 2130969314, 2130969315
    };

  /**
   * Also empty, like ActionMenuView, so any indexed read fails with
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] AppCompatEmojiHelper = new int[0];

  public static final int[] AppCompatImageView = new int[] {
      16843033, 2130969690, 2130970688, 2130970689
    };

  public static final int[] AppCompatSeekBar = new int[] {
      16843074, 2130970684, 2130970685, 2130970686
    };

  public static final int[] AppCompatTextHelper = new int[] {
      16842804, 16843117, 16843118, 16843119, 
      16843120, 16843666, 16843667
    };

  /**
   * Twenty-two entries; 16842804 at position 0 also opens AppCompatTextHelper, Chip,
   * MaterialTextView, SearchView, ThemeEnforcement and Tooltip.
   */
  public static final int[] AppCompatTextView = new int[] {
      16842804, 2130968647, 2130968648, 2130968649, 
      2130968650, 2130968651, 2130968982, 2130968983, 
      2130968984, 2130968985, 2130968987, 2130968988, 
      2130968989, 2130968990, 2130969007, 2130969075, 
      2130969114, 2130969124, 2130969232, 2130969322, 
      2130970603, 2130970658
    };

  /**
   * With 127 entries this is the longest array in the class, so a wrong offset here still lands
   * inside bounds and silently reads another attribute.
   */
  public static final int[] AppCompatTheme = new int[] {
      16842839, 16842926, 2130968579, 2130968580, 
      2130968581, 2130968582, 2130968583, 2130968584, 
      2130968585, 2130968586, 2130968587, 2130968588, 
      2130968589, 2130968590, 2130968592, 2130968594, 
      2130968595, 2130968596, 2130968597, 2130968598, 
      2130968599, 2130968600, 2130968601, 2130968602, 
      2130968603, 2130968604, 2130968605, 2130968606, 
      2130968607, 2130968608, 2130968609, 2130968610, 
      2130968611, 2130968612, 2130968617, 2130968620, 
      2130968621, 2130968622, 2130968623, 2130968644, 
      2130968691, 2130968711, 2130968712, 2130968713, 
      2130968714, 2130968715, 2130968724, 2130968725, 
      2130968753, 2130968764, 2130968821, 2130968822, 
      2130968823, 2130968825, 2130968826, 2130968827, 
      2130968828, 2130968847, 2130968849, 2130968860, 
      2130968909, 2130968960, 2130968961, 2130968962, 
      2130968972, 2130968977, 2130968995, 2130968996, 
      2130968999, 2130969000, 2130969001, 2130969156, 
      2130969174, 2130969325, 2130969326, 2130969327, 
      2130969328, 2130969331, 2130969332, 2130969333, 
      2130969334, 2130969335, 2130969336, 2130969337, 
      2130969338, 2130969339, 2130969522, 2130969523, 
      2130969524, 2130969554, 2130969556, 2130969573, 
      2130969575, 2130969576, 2130969577, 2130969626, 
      2130969630, 2130969631, 2130969632, 2130969678, 
      2130969679, 2130970567, 2130970626, 2130970628, 
      2130970629, 2130970630, 2130970632, 2130970633, 
      2130970634, 2130970635, 2130970646, 2130970647, 
      2130970709, 2130970710, 2130970712, 2130970713, 
      2130970753, 2130970767, 2130970768, 2130970769, 
      2130970770, 2130970771, 2130970772, 2130970773, 
      2130970774, 2130970775, 2130970776
    };

  public static final int[] Badge = new int[] {
      2130968654, 2130968665, 2130968666, 2130968668, 
      2130968669, 2130968670, 2130969158, 2130969159, 
      2130969417, 2130969503, 2130970750, 2130970751
    };

  public static final int[] BaseProgressIndicator = new int[] {
      16843065, 2130969147, 2130969181, 2130969433, 
      2130969649, 2130969651, 2130970722, 2130970725, 
      2130970730
    };

  public static final int[] BottomAppBar = new int[] {
      2130968619, 2130968662, 2130969002, 2130969059, 
      2130969060, 2130969061, 2130969062, 2130969063, 
      2130969064, 2130969065, 2130969151, 2130969426, 
      2130969494, 2130969515, 2130969517, 2130969518, 
      2130969609
    };

  public static final int[] BottomNavigationView = new int[] {
      16843072, 2130968884, 2130969199
    };

  public static final int[] BottomSheetBehavior_Layout = new int[] {
      16843039, 16843040, 16843840, 2130968662, 
      2130968677, 2130968678, 2130968679, 2130968680, 
      2130968681, 2130968683, 2130968684, 2130968685, 
      2130968686, 2130969131, 2130969366, 2130969367, 
      2130969368, 2130969515, 2130969517, 2130969518, 
      2130969521, 2130969636, 2130969644, 2130969648
    };

  public static final int[] BottomSheetLayout = new int[] {
      2130970748
    };

  public static final int BottomSheetLayout_useStandardContentPadding = 0;

  /**
   * Seven entries in rising order; positions 5 and 6 hold 2130969670 and 2130969706, the same
   * numbers as R$attr.single_digit_style and R$attr.state_error.
   */
  public static final int[] Bunch = new int[] {
      2130968864, 2130968963, 2130968991, 2130969014, 
      2130969038, 2130969670, 2130969706
    };

  /**
   * Indices 0 to 4 follow Bunch's order: color_error reads 2130968864, digits_count 2130968963,
   * drawable_error_icon 2130968991, enable_autofocus 2130969014 and error_message 2130969038.
   */
  public static final int Bunch_color_error = 0;

  public static final int Bunch_digits_count = 1;

  public static final int Bunch_drawable_error_icon = 2;

  public static final int Bunch_enable_autofocus = 3;

  public static final int Bunch_error_message = 4;

  /**
   * Points at position 6, not 5: Bunch[6] is 2130969706, equal to R$attr.state_error, while
   * Bunch[5] holds R$attr.single_digit_style's value.
   */
  public static final int Bunch_state_error = 6;

  public static final int[] BunchIconWrapper = new int[] {
      2130969161
    };

  /**
   * Value 2130969161 at this position 0 also occupies position 1 of PermissionCell,
   * MultilineNotificationLayout and TopNotificationLayout.
   */
  public static final int BunchIconWrapper_icon = 0;

  public static final int[] BunchSearchEditText = new int[] {
      2130968728, 2130969629
    };

  /**
   * cancel_text is position 0 (2130968728) and secondary_hint position 1 (2130969629) of the
   * two-entry BunchSearchEditText array, so any larger index runs past its end.
   */
  public static final int BunchSearchEditText_cancel_text = 0;

  public static final int BunchSearchEditText_secondary_hint = 1;

  public static final int[] ButtonBarLayout = new int[] {
      2130968626
    };

  public static final int[] Capability = new int[] {
      2130969572, 2130969647
    };

  public static final int[] CardView = new int[] {
      16843071, 16843072, 2130968729, 2130968730, 
      2130968731, 2130968733, 2130968734, 2130968735, 
      2130968900, 2130968901, 2130968903, 2130968904, 
      2130968906
    };

  public static final int[] CheckedTextView = new int[] {
      16843016, 2130968750, 2130968751, 2130968752
    };

  public static final int[] Chip = new int[] {
      16842804, 16842901, 16842904, 16842923, 
      16843039, 16843087, 16843237, 2130968756, 
      2130968757, 2130968761, 2130968762, 2130968766, 
      2130968767, 2130968768, 2130968770, 2130968771, 
      2130968772, 2130968773, 2130968774, 2130968775, 
      2130968776, 2130968781, 2130968782, 2130968783, 
      2130968785, 2130968801, 2130968802, 2130968803, 
      2130968804, 2130968805, 2130968806, 2130968807, 
      2130969026, 2130969148, 2130969162, 2130969166, 
      2130969612, 2130969636, 2130969644, 2130969656, 
      2130970648, 2130970663
    };

  public static final int[] ChipGroup = new int[] {
      2130968755, 2130968777, 2130968778, 2130968779, 
      2130969633, 2130969668, 2130969669
    };

  public static final int[] CircularProgressIndicator = new int[] {
      2130969182, 2130969184, 2130969185
    };

  public static final int[] ClockFaceView = new int[] {
      2130968797, 2130968800
    };

  public static final int[] ClockHandView = new int[] {
      2130968798, 2130969397, 2130969634
    };

  public static final int[] CollapsingToolbarLayout = new int[] {
      2130968812, 2130968813, 2130968814, 2130968907, 
      2130969043, 2130969044, 2130969045, 2130969046, 
      2130969047, 2130969048, 2130969049, 2130969050, 
      2130969058, 2130969126, 2130969421, 2130969620, 
      2130969622, 2130969713, 2130970691, 2130970693, 
      2130970694, 2130970701, 2130970704, 2130970708
    };

  public static final int[] CollapsingToolbarLayout_Layout = new int[] {
      2130969243, 2130969244
    };

  public static final int[] ColorStateListItem = new int[] {
      16843173, 16843551, 16844359, 2130968627, 
      2130969228
    };

  public static final int[] CompoundButton = new int[] {
      16843015, 2130968716, 2130968726, 2130968727
    };

  /**
   * 124 entries; ConstraintLayout_Layout (115) and ConstraintSet (122) repeat much of this run
   * from 2130969245 upward but add or drop values, so one value can sit at different positions in
   * each.
   */
  public static final int[] Constraint = new int[] {
      16842948, 16842960, 16842972, 16842996, 
      16842997, 16842999, 16843000, 16843001, 
      16843002, 16843039, 16843040, 16843071, 
      16843072, 16843551, 16843552, 16843553, 
      16843554, 16843555, 16843556, 16843557, 
      16843558, 16843559, 16843560, 16843701, 
      16843702, 16843770, 16843840, 2130968631, 
      2130968634, 2130968672, 2130968673, 2130968674, 
      2130968749, 2130968889, 2130968890, 2130968981, 
      2130969093, 2130969094, 2130969095, 2130969096, 
      2130969097, 2130969098, 2130969099, 2130969100, 
      2130969101, 2130969102, 2130969103, 2130969104, 
      2130969105, 2130969107, 2130969108, 2130969109, 
      2130969110, 2130969111, 2130969137, 2130969245, 
      2130969246, 2130969247, 2130969248, 2130969249, 
      2130969250, 2130969251, 2130969252, 2130969253, 
      2130969254, 2130969255, 2130969256, 2130969257, 
      2130969258, 2130969259, 2130969260, 2130969261, 
      2130969262, 2130969263, 2130969264, 2130969265, 
      2130969266, 2130969267, 2130969268, 2130969269, 
      2130969270, 2130969271, 2130969272, 2130969273, 
      2130969274, 2130969275, 2130969276, 2130969277, 
      2130969278, 2130969279, 2130969280, 2130969281, 
      2130969282, 2130969283, 2130969284, 2130969285, 
      2130969286, 2130969287, 2130969288, 2130969289, 
      2130969290, 2130969292, 2130969293, 2130969297, 
      2130969298, 2130969299, 2130969300, 2130969301, 
      2130969302, 2130969303, 2130969306, 2130969317, 
      2130969484, 2130969485, 2130969533, 2130969541, 
      2130969547, 2130969567, 2130969568, 2130969569, 
      2130970733, 2130970735, 2130970737, 2130970758
    };

  public static final int[] ConstraintLayout_Layout = new int[] {
      16842948, 16842965, 16842966, 16842967, 
      16842968, 16842969, 16842972, 16842996, 
      16842997, 16842998, 16842999, 16843000, 
      16843001, 16843002, 16843039, 16843040, 
      16843071, 16843072, 16843699, 16843700, 
      16843701, 16843702, 16843840, 16844091, 
      16844092, 2130968672, 2130968673, 2130968674, 
      2130968749, 2130968789, 2130968790, 2130968791, 
      2130968792, 2130968793, 2130968886, 2130968889, 
      2130968890, 2130969093, 2130969094, 2130969095, 
      2130969096, 2130969097, 2130969098, 2130969099, 
      2130969100, 2130969101, 2130969102, 2130969103, 
      2130969104, 2130969105, 2130969107, 2130969108, 
      2130969109, 2130969110, 2130969111, 2130969137, 
      2130969236, 2130969245, 2130969246, 2130969247, 
      2130969248, 2130969249, 2130969250, 2130969251, 
      2130969252, 2130969253, 2130969254, 2130969255, 
      2130969256, 2130969257, 2130969258, 2130969259, 
      2130969260, 2130969261, 2130969262, 2130969263, 
      2130969264, 2130969265, 2130969266, 2130969267, 
      2130969268, 2130969269, 2130969270, 2130969271, 
      2130969272, 2130969273, 2130969274, 2130969275, 
      2130969276, 2130969277, 2130969278, 2130969279, 
      2130969280, 2130969281, 2130969282, 2130969283, 
      2130969284, 2130969285, 2130969286, 2130969287, 
      2130969288, 2130969289, 2130969290, 2130969292, 
      2130969293, 2130969297, 2130969298, 2130969299, 
      2130969300, 2130969301, 2130969302, 2130969303, 
      2130969306, 2130969311, 2130969317
    };

  public static final int[] ConstraintLayout_placeholder = new int[] {
      2130968892, 2130969546
    };

  /**
   * Unlike Constraint, it includes 16843189 and 16843190 and skips 2130969263, so later entries
   * sit at shifted positions relative to Constraint.
   */
  public static final int[] ConstraintSet = new int[] {
      16842948, 16842960, 16842972, 16842996, 
      16842997, 16842999, 16843000, 16843001, 
      16843002, 16843039, 16843040, 16843071, 
      16843072, 16843189, 16843190, 16843551, 
      16843552, 16843553, 16843554, 16843555, 
      16843556, 16843557, 16843558, 16843559, 
      16843560, 16843701, 16843702, 16843770, 
      16843840, 2130968631, 2130968634, 2130968672, 
      2130968673, 2130968674, 2130968749, 2130968885, 
      2130968889, 2130968890, 2130968957, 2130968981, 
      2130969093, 2130969094, 2130969095, 2130969096, 
      2130969097, 2130969098, 2130969099, 2130969100, 
      2130969101, 2130969102, 2130969103, 2130969104, 
      2130969105, 2130969107, 2130969108, 2130969109, 
      2130969110, 2130969111, 2130969137, 2130969245, 
      2130969246, 2130969247, 2130969248, 2130969249, 
      2130969250, 2130969251, 2130969252, 2130969253, 
      2130969254, 2130969255, 2130969256, 2130969257, 
      2130969258, 2130969259, 2130969260, 2130969261, 
      2130969262, 2130969264, 2130969265, 2130969266, 
      2130969267, 2130969268, 2130969269, 2130969270, 
      2130969271, 2130969272, 2130969273, 2130969274, 
      2130969275, 2130969276, 2130969277, 2130969278, 
      2130969279, 2130969280, 2130969281, 2130969282, 
      2130969283, 2130969284, 2130969285, 2130969287, 
      2130969288, 2130969289, 2130969290, 2130969292, 
      2130969293, 2130969297, 2130969298, 2130969299, 
      2130969300, 2130969301, 2130969302, 2130969303, 
      2130969306, 2130969317, 2130969484, 2130969485, 
      2130969533, 2130969541, 2130969547, 2130969569, 
      2130970735, 2130970737
    };

  public static final int[] CoordinatorLayout = new int[] {
      2130969227, 2130969711
    };

  public static final int[] CoordinatorLayout_Layout = new int[] {
      16842931, 2130969240, 2130969241, 2130969242, 
      2130969291, 2130969304, 2130969305
    };

  public static final int[] CustomAttribute = new int[] {
      2130968642, 2130968933, 2130968934, 2130968935, 
      2130968936, 2130968937, 2130968938, 2130968940, 
      2130968941, 2130968942, 2130969429
    };

  public static final int[] DrawerArrowToggle = new int[] {
      2130968640, 2130968641, 2130968671, 2130968820, 
      2130968986, 2130969130, 2130969677, 2130970669
    };

  /**
   * Single entry 2130969002, a value also found at position 3 of AppBarLayout, position 2 of
   * BottomAppBar and position 12 of ActionBar.
   */
  public static final int[] DrawerLayout = new int[] {
      2130969002
    };

  public static final int[] ExpandableLayout = new int[] {
      2130969188, 2130969189
    };

  public static final int[] ExtendedFloatingActionButton = new int[] {
      2130968811, 2130969002, 2130969051, 2130969052, 
      2130969148, 2130969656, 2130969660
    };

  public static final int[] ExtendedFloatingActionButton_Behavior_Layout = new int[] {
      2130968675, 2130968676
    };

  public static final int[] FlexboxLayout = new int[] {
      2130968624, 2130968625, 2130968969, 2130968970, 
      2130968971, 2130969076, 2130969077, 2130969224, 
      2130969420, 2130969652, 2130969653, 2130969654
    };

  public static final int[] FlexboxLayout_Layout = new int[] {
      2130969239, 2130969294, 2130969295, 2130969296, 
      2130969307, 2130969308, 2130969309, 2130969310, 
      2130969312, 2130969316
    };

  public static final int[] FlingSafeRecyclerView = new int[] {
      2130969562
    };

  /**
   * Only valid index for the one-entry FlingSafeRecyclerView array and resolves to 2130969562.
   */
  public static final int FlingSafeRecyclerView_preventNestedScrollingWhenNotDragging = 0;

  public static final int[] FloatingActionButton = new int[] {
      16842766, 2130968662, 2130968663, 2130968690, 
      2130969002, 2130969026, 2130969066, 2130969067, 
      2130969148, 2130969160, 2130969419, 2130969561, 
      2130969612, 2130969636, 2130969644, 2130969656, 
      2130970745
    };

  public static final int[] FloatingActionButton_Behavior_Layout = new int[] {
      2130968675
    };

  public static final int[] FlowLayout = new int[] {
      2130969216, 2130969323
    };

  public static final int[] FontFamily = new int[] {
      2130969115, 2130969116, 2130969117, 2130969118, 
      2130969119, 2130969120, 2130969121
    };

  public static final int[] FontFamilyFont = new int[] {
      16844082, 16844083, 16844095, 16844143, 
      16844144, 2130969113, 2130969123, 2130969124, 
      2130969125, 2130970742
    };

  public static final int[] ForegroundLinearLayout = new int[] {
      16843017, 16843264, 2130969128
    };

  public static final int[] Fragment = new int[] {
      16842755, 16842960, 16842961
    };

  public static final int[] FragmentContainerView = new int[] {
      16842755, 16842961
    };

  public static final int[] GradientColor = new int[] {
      16843165, 16843166, 16843169, 16843170, 
      16843171, 16843172, 16843265, 16843275, 
      16844048, 16844049, 16844050, 16844051
    };

  public static final int[] GradientColorItem = new int[] {
      16843173, 16844052
    };

  /**
   * Two entries, 2130970556 then 2130970691, both also present in ActionBar and Toolbar; positions
   * 0 and 1 are the only valid reads.
   */
  public static final int[] IconAndTextPillNotificationLayout = new int[] {
      2130970556, 2130970691
    };

  public static final int[] ImageFilterView = new int[] {
      2130968629, 2130968687, 2130968710, 2130968908, 
      2130968930, 2130969175, 2130969176, 2130969177, 
      2130969178, 2130969513, 2130969614, 2130969615, 
      2130969617, 2130970760
    };

  /**
   * Seven entries, each also found in BottomSheetBehavior_Layout at positions 14 to 20 in the same
   * order, so Insets position i matches BottomSheetBehavior_Layout position i + 14.
   */
  public static final int[] Insets = new int[] {
      2130969366, 2130969367, 2130969368, 2130969515, 
      2130969517, 2130969518, 2130969521
    };

  public static final int[] KeyAttribute = new int[] {
      16843551, 16843552, 16843553, 16843554, 
      16843555, 16843556, 16843557, 16843558, 
      16843559, 16843560, 16843770, 16843840, 
      2130968932, 2130969129, 2130969484, 2130969486, 
      2130970733, 2130970735, 2130970737
    };

  public static final int[] KeyCycle = new int[] {
      16843551, 16843554, 16843555, 16843556, 
      16843557, 16843558, 16843559, 16843560, 
      16843770, 16843840, 2130968932, 2130969129, 
      2130969484, 2130969486, 2130970735, 2130970737, 
      2130970762, 2130970763, 2130970764, 2130970765, 
      2130970766
    };

  public static final int[] KeyPosition = new int[] {
      2130968932, 2130968981, 2130969129, 2130969225, 
      2130969486, 2130969533, 2130969535, 2130969536, 
      2130969537, 2130969538, 2130969671, 2130970735
    };

  /**
   * Shares its first 16 entries with KeyCycle, but then starts at 2130970761, so 2130970762 is at
   * position 17 here and 16 in KeyCycle; both arrays have 21 entries.
   */
  public static final int[] KeyTimeCycle = new int[] {
      16843551, 16843554, 16843555, 16843556, 
      16843557, 16843558, 16843559, 16843560, 
      16843770, 16843840, 2130968932, 2130969129, 
      2130969484, 2130969486, 2130970735, 2130970737, 
      2130970761, 2130970762, 2130970763, 2130970764, 
      2130970765
    };

  public static final int[] KeyTrigger = new int[] {
      2130969129, 2130969486, 2130969487, 2130969488, 
      2130969505, 2130969507, 2130969508, 2130970739, 
      2130970740, 2130970741, 2130970755, 2130970756, 
      2130970757
    };

  public static final int[] Layout = new int[] {
      16842948, 16842996, 16842997, 16842999, 
      16843000, 16843001, 16843002, 16843701, 
      16843702, 2130968672, 2130968673, 2130968674, 
      2130968749, 2130968889, 2130968890, 2130969137, 
      2130969245, 2130969246, 2130969247, 2130969248, 
      2130969249, 2130969250, 2130969251, 2130969252, 
      2130969253, 2130969254, 2130969255, 2130969256, 
      2130969257, 2130969258, 2130969259, 2130969260, 
      2130969261, 2130969262, 2130969263, 2130969264, 
      2130969265, 2130969266, 2130969267, 2130969268, 
      2130969269, 2130969270, 2130969271, 2130969272, 
      2130969273, 2130969274, 2130969275, 2130969276, 
      2130969277, 2130969278, 2130969280, 2130969281, 
      2130969282, 2130969283, 2130969284, 2130969285, 
      2130969286, 2130969287, 2130969288, 2130969289, 
      2130969290, 2130969292, 2130969293, 2130969297, 
      2130969298, 2130969299, 2130969300, 2130969301, 
      2130969302, 2130969303, 2130969306, 2130969317, 
      2130969418, 2130969423, 2130969432, 2130969436
    };

  public static final int[] LinearLayoutCompat = new int[] {
      16842927, 16842948, 16843046, 16843047, 
      16843048, 2130968967, 2130968975, 2130969424, 
      2130969655
    };

  public static final int[] LinearLayoutCompat_Layout = new int[] {
      16842931, 16842996, 16842997, 16843137
    };

  public static final int[] LinearProgressIndicator = new int[] {
      2130969179, 2130969183
    };

  public static final int[] ListPopupWindow = new int[] {
      16843436, 16843437
    };

  public static final int[] LoadingButton = new int[] {
      2130969340
    };

  /**
   * Index 0 of LoadingButton, whose single value is 2130969340.
   */
  public static final int LoadingButton_loading = 0;

  public static final int[] MaterialAlertDialog = new int[] {
      2130968655, 2130968656, 2130968657, 2130968658
    };

  public static final int[] MaterialAlertDialogTheme = new int[] {
      2130969369, 2130969370, 2130969371, 2130969372, 
      2130969373, 2130969374
    };

  public static final int[] MaterialAutoCompleteTextView = new int[] {
      16843296, 16843916, 2130969663, 2130969664, 
      2130969665, 2130969666
    };

  /**
   * Twenty-two entries; 2130969161 is at position 10 here against 0 in BunchIconWrapper, so
   * offsets must come from the array being read.
   */
  public static final int[] MaterialButton = new int[] {
      16842964, 16843191, 16843192, 16843193, 
      16843194, 16843237, 2130968662, 2130968663, 
      2130968918, 2130969002, 2130969161, 2130969163, 
      2130969164, 2130969165, 2130969167, 2130969168, 
      2130969612, 2130969636, 2130969644, 2130970548, 
      2130970549, 2130970706
    };

  public static final int[] MaterialButtonToggleGroup = new int[] {
      16842766, 2130968754, 2130969633, 2130969669
    };

  public static final int[] MaterialCalendar = new int[] {
      16843277, 2130968945, 2130968946, 2130968947, 
      2130968948, 2130969501, 2130969574, 2130970777, 
      2130970778, 2130970779
    };

  public static final int[] MaterialCalendarItem = new int[] {
      16843191, 16843192, 16843193, 16843194, 
      2130969197, 2130969209, 2130969210, 2130969217, 
      2130969218, 2130969222
    };

  public static final int[] MaterialCardView = new int[] {
      16843237, 2130968732, 2130968756, 2130968758, 
      2130968759, 2130968760, 2130968761, 2130969612, 
      2130969636, 2130969644, 2130969705, 2130970548, 
      2130970549
    };

  public static final int[] MaterialCheckBox = new int[] {
      16843015, 2130968716, 2130968718, 2130968720, 
      2130968721, 2130968726, 2130968748, 2130968763, 
      2130969028, 2130969035, 2130970747
    };

  public static final int[] MaterialDivider = new int[] {
      2130968968, 2130968973, 2130968974, 2130968976, 
      2130969233
    };

  public static final int[] MaterialRadioButton = new int[] {
      2130968726, 2130970747
    };

  /**
   * Two entries, 2130969636 and 2130969644; the same adjacent pair appears inside Chip,
   * MaterialButton, MaterialCardView, ShapeableImageView, SnackbarLayout and TextInputLayout at
   * their own offsets.
   */
  public static final int[] MaterialShape = new int[] {
      2130969636, 2130969644
    };

  public static final int[] MaterialTextAppearance = new int[] {
      16843958, 16844159, 2130969322
    };

  public static final int[] MaterialTextView = new int[] {
      16842804, 16844159, 2130969322
    };

  public static final int[] MaterialTimePicker = new int[] {
      2130968799, 2130969226
    };

  public static final int[] MaterialToolbar = new int[] {
      2130969344, 2130969346, 2130969494, 2130970557, 
      2130970692
    };

  /**
   * Single entry 2130968910, which also leads PartyControlButton and TopBarPartyControlButton at
   * position 0.
   */
  public static final int[] MediaControlButton = new int[] {
      2130968910
    };

  public static final int[] MenuGroup = new int[] {
      16842766, 16842960, 16843156, 16843230, 
      16843231, 16843232
    };

  public static final int[] MenuItem = new int[] {
      16842754, 16842766, 16842960, 16843014, 
      16843156, 16843230, 16843231, 16843233, 
      16843234, 16843235, 16843236, 16843237, 
      16843375, 2130968593, 2130968613, 2130968615, 
      2130968628, 2130968893, 2130969167, 2130969168, 
      2130969504, 2130969650, 2130970715
    };

  public static final int[] MenuView = new int[] {
      16842926, 16843052, 16843053, 16843054, 
      16843055, 16843056, 16843057, 2130969560, 
      2130970550
    };

  public static final int[] MockView = new int[] {
      2130969437, 2130969438, 2130969439, 2130969440, 
      2130969441, 2130969442
    };

  public static final int[] Motion = new int[] {
      2130968631, 2130968634, 2130968981, 2130969483, 
      2130969485, 2130969533, 2130969567, 2130969568, 
      2130969569, 2130970735
    };

  public static final int[] MotionHelper = new int[] {
      2130969506, 2130969509
    };

  public static final int[] MotionLayout = new int[] {
      2130968637, 2130968931, 2130969236, 2130969444, 
      2130969484, 2130969657
    };

  public static final int[] MotionScene = new int[] {
      2130968949, 2130969237
    };

  public static final int[] MotionTelltales = new int[] {
      2130970600, 2130970601, 2130970602
    };

  /**
   * Five entries: the bottom, middle and top message values shared with
   * MultilineNotificationLayout, plus two emoji values at positions 1 and 2 that push middle and
   * top one slot later than in that array.
   */
  public static final int[] MultilineNotificationEmojiLayout = new int[] {
      2130968698, 2130969010, 2130969011, 2130969430, 
      2130970717
    };

  /**
   * bottom_message stays at 0 in both multiline arrays because 2130968698 is the first entry in
   * each.
   */
  public static final int MultilineNotificationEmojiLayout_bottom_message = 0;

  public static final int MultilineNotificationEmojiLayout_emoji_color = 1;

  public static final int MultilineNotificationEmojiLayout_emoji_text = 2;

  /**
   * middle_message is 3 here but 2 in MultilineNotificationLayout, because the emoji values come
   * before 2130969430; using MultilineNotificationLayout_middle_message on this array would read
   * position 2, 2130969011, the emoji_text value.
   */
  public static final int MultilineNotificationEmojiLayout_middle_message = 3;

  /**
   * top_message is 4 here and 3 in the other multiline array, yet both reach 2130970717, the last
   * entry.
   */
  public static final int MultilineNotificationEmojiLayout_top_message = 4;

  public static final int[] MultilineNotificationLayout = new int[] {
      2130968698, 2130969161, 2130969430, 2130970717
    };

  public static final int MultilineNotificationLayout_bottom_message = 0;

  /**
   * icon is 1 because 2130969161 lies between bottom_message's 2130968698 and middle_message's
   * 2130969430.
   */
  public static final int MultilineNotificationLayout_icon = 1;

  public static final int MultilineNotificationLayout_middle_message = 2;

  public static final int MultilineNotificationLayout_top_message = 3;

  public static final int[] NavigationBarActiveIndicator = new int[] {
      16843093, 16843097, 16843173, 2130969365, 
      2130969636
    };

  public static final int[] NavigationBarLayout_Layout = new int[] {
      2130969604
    };

  /**
   * Index 0 into NavigationBarLayout_Layout, value 2130969604; the name's prefix is that whole
   * array name, including its _Layout part.
   */
  public static final int NavigationBarLayout_Layout_region = 0;

  public static final int[] NavigationBarView = new int[] {
      2130968662, 2130969002, 2130969195, 2130969196, 
      2130969201, 2130969202, 2130969206, 2130969207, 
      2130969208, 2130969220, 2130969221, 2130969222, 
      2130969231, 2130969425
    };

  public static final int[] NavigationRailView = new int[] {
      2130969141, 2130969204, 2130969427, 2130969515, 
      2130969521
    };

  public static final int[] NavigationView = new int[] {
      16842931, 16842964, 16842973, 16843039, 
      2130968693, 2130968973, 2130968974, 2130968993, 
      2130969002, 2130969141, 2130969196, 2130969198, 
      2130969200, 2130969201, 2130969202, 2130969203, 
      2130969208, 2130969209, 2130969210, 2130969211, 
      2130969212, 2130969213, 2130969214, 2130969215, 
      2130969219, 2130969222, 2130969223, 2130969425, 
      2130969636, 2130969644, 2130970551, 2130970552, 
      2130970553, 2130970554, 2130970716
    };

  public static final int[] OnClick = new int[] {
      2130968796, 2130970598
    };

  public static final int[] OnSwipe = new int[] {
      2130968643, 2130968978, 2130968979, 2130968980, 
      2130969321, 2130969414, 2130969422, 2130969489, 
      2130969499, 2130969511, 2130969613, 2130969685, 
      2130969686, 2130969687, 2130969688, 2130969689, 
      2130970718, 2130970719, 2130970720
    };

  /**
   * Four entries, 2130968747, 2130969161, 2130970691 and 2130970707, read through the OptionCell_
   * constants 0 to 3 in that order.
   */
  public static final int[] OptionCell = new int[] {
      2130968747, 2130969161, 2130970691, 2130970707
    };

  public static final int OptionCell_cellIconTint = 0;

  public static final int OptionCell_icon = 1;

  /**
   * title is 2 here but 3 in PermissionCell, although both resolve to 2130970691.
   */
  public static final int OptionCell_title = 2;

  /**
   * toggleVisible, 3, is the last valid index of OptionCell and resolves to 2130970707.
   */
  public static final int OptionCell_toggleVisible = 3;

  public static final int[] PartyActionItemView = new int[] {
      16842754
    };

  /**
   * Adds 16843087 after PartyActionItemView's single 16842754, so position 0 means the same value
   * in both arrays.
   */
  public static final int[] PartyActionListItemView = new int[] {
      16842754, 16843087
    };

  public static final int[] PartyControlButton = new int[] {
      2130968910, 2130968965, 2130969015, 2130969498
    };

  /**
   * Four entries; description's 2130968958 comes first and title's 2130970691 last, so the shared
   * icon value 2130969161 still lands at position 1, as in OptionCell.
   */
  public static final int[] PermissionCell = new int[] {
      2130968958, 2130969161, 2130969539, 2130970691
    };

  public static final int PermissionCell_description = 0;

  public static final int PermissionCell_icon = 1;

  /**
   * permissionState at 2 resolves to 2130969539, which falls between the icon and title values.
   */
  public static final int PermissionCell_permissionState = 2;

  public static final int PermissionCell_title = 3;

  public static final int[] PopupWindow = new int[] {
      16843126, 16843465, 2130969512
    };

  public static final int[] PopupWindowBackgroundState = new int[] {
      2130969702
    };

  /**
   * Four entries; 16843087 at position 0 is also position 3 of SearchView, 5 of Chip and 6 of
   * Tooltip, so PresenceView_android_text only addresses it within this array.
   */
  public static final int[] PresenceView = new int[] {
      16843087, 2130969341, 2130969342, 2130969701
    };

  /**
   * Reads position 0, value 16843087; location_text, locked and state follow at 1, 2 and 3.
   */
  public static final int PresenceView_android_text = 0;

  public static final int PresenceView_location_text = 1;

  public static final int PresenceView_locked = 2;

  /**
   * state, 3, is the last valid index and resolves to 2130969701.
   */
  public static final int PresenceView_state = 3;

  public static final int[] ProfilePicturesGroupLayout = new int[] {
      2130968765
    };

  /**
   * Only index into the one-entry ProfilePicturesGroupLayout and resolves to 2130968765.
   */
  public static final int ProfilePicturesGroupLayout_child_background_color = 0;

  public static final int[] PropertySet = new int[] {
      16842972, 16843551, 2130969279, 2130969484, 
      2130970758
    };

  public static final int[] RadialViewGroup = new int[] {
      2130969397
    };

  public static final int[] RangeSlider = new int[] {
      2130969434, 2130970749
    };

  public static final int[] RecycleListView = new int[] {
      2130969514, 2130969520
    };

  public static final int[] RecyclerView = new int[] {
      16842948, 16842987, 16842993, 2130969068, 
      2130969069, 2130969070, 2130969071, 2130969072, 
      2130969238, 2130969611, 2130969676, 2130969691
    };

  /**
   * Two entries: 16843033 at 0, also position 0 of AppCompatImageView, and 2130968664 at 1.
   */
  public static final int[] RoundedTabBarItem = new int[] {
      16843033, 2130968664
    };

  public static final int RoundedTabBarItem_android_src = 0;

  /**
   * badgeCount reads position 1, value 2130968664, the last entry.
   */
  public static final int RoundedTabBarItem_badgeCount = 1;

  public static final int[] ScrimInsetsFrameLayout = new int[] {
      2130969187
    };

  public static final int[] ScrollingViewBehavior_Layout = new int[] {
      2130968682
    };

  public static final int[] SearchView = new int[] {
      16842804, 16842970, 16843039, 16843087, 
      16843088, 16843296, 16843364, 2130968632, 
      2130968633, 2130968646, 2130968801, 2130968883, 
      2130968952, 2130969132, 2130969141, 2130969149, 
      2130969169, 2130969235, 2130969570, 2130969571, 
      2130969623, 2130969624, 2130969625, 2130970555, 
      2130970564, 2130970746, 2130970759
    };

  public static final int[] ShapeAppearance = new int[] {
      2130968913, 2130968914, 2130968915, 2130968916, 
      2130968917, 2130968919, 2130968920, 2130968921, 
      2130968922, 2130968923
    };

  public static final int[] ShapeableImageView = new int[] {
      2130968900, 2130968901, 2130968902, 2130968903, 
      2130968904, 2130968905, 2130968906, 2130969636, 
      2130969644, 2130970548, 2130970549
    };

  public static final int[] Slider = new int[] {
      16842766, 16842788, 16843078, 16843486, 
      16843487, 2130969138, 2130969139, 2130969229, 
      2130969230, 2130969435, 2130970670, 2130970671, 
      2130970675, 2130970676, 2130970677, 2130970681, 
      2130970682, 2130970683, 2130970687, 2130970722, 
      2130970723, 2130970724, 2130970729
    };

  public static final int[] Snackbar = new int[] {
      2130969673, 2130969674, 2130969675
    };

  public static final int[] SnackbarLayout = new int[] {
      16843039, 2130968614, 2130968635, 2130968659, 
      2130968662, 2130968663, 2130969002, 2130969415, 
      2130969636, 2130969644
    };

  public static final int[] Spinner = new int[] {
      16842930, 16843126, 16843131, 16843362, 
      2130969555
    };

  public static final int[] State = new int[] {
      16842960, 2130968891
    };

  /**
   * Holds the same six values in the same order as AnimatedStateListDrawableCompat, so positions
   * line up between the two, yet each initializer builds its own separate array object.
   */
  public static final int[] StateListDrawable = new int[] {
      16843036, 16843156, 16843157, 16843158, 
      16843532, 16843533
    };

  /**
   * Single entry 16843161, which is position 1 of AnimatedStateListDrawableItem and position 0 of
   * AnimatedStateListDrawableTransition.
   */
  public static final int[] StateListDrawableItem = new int[] {
      16843161
    };

  public static final int[] StateSet = new int[] {
      2130968954
    };

  public static final int[] SwitchCompat = new int[] {
      16843044, 16843045, 16843074, 2130969658, 
      2130969684, 2130970565, 2130970566, 2130970568, 
      2130970678, 2130970679, 2130970680, 2130970721, 
      2130970731, 2130970732
    };

  /**
   * Single entry 2130970747, also the last entry of MaterialCheckBox and of MaterialRadioButton.
   */
  public static final int[] SwitchMaterial = new int[] {
      2130970747
    };

  /**
   * Four entries in rising order, 16843250, 16843251, 16843253 and 16843254; the index constants
   * below are listed by name, not by position.
   */
  public static final int[] SystemDialogLayout = new int[] {
      16843250, 16843251, 16843253, 16843254
    };

  /**
   * dialogMessage is 1 (16843251), after dialogTitle's 0 (16843250), even though it is declared
   * first.
   */
  public static final int SystemDialogLayout_android_dialogMessage = 1;

  public static final int SystemDialogLayout_android_dialogTitle = 0;

  public static final int SystemDialogLayout_android_negativeButtonText = 3;

  /**
   * positiveButtonText is 2 (16843253), one below negativeButtonText's 3 (16843254), which is the
   * last slot.
   */
  public static final int SystemDialogLayout_android_positiveButtonText = 2;

  public static final int[] TabItem = new int[] {
      16842754, 16842994, 16843087
    };

  /**
   * Twenty-seven entries, taken from the run 2130970569 to 2130970597 without 2130970591 and
   * 2130970594, so positions after 22 are offset by those gaps.
   */
  public static final int[] TabLayout = new int[] {
      2130970569, 2130970570, 2130970571, 2130970572, 
      2130970573, 2130970574, 2130970575, 2130970576, 
      2130970577, 2130970578, 2130970579, 2130970580, 
      2130970581, 2130970582, 2130970583, 2130970584, 
      2130970585, 2130970586, 2130970587, 2130970588, 
      2130970589, 2130970590, 2130970592, 2130970593, 
      2130970595, 2130970596, 2130970597
    };

  /**
   * Sixteen entries; its last four, 2130969114, 2130969124, 2130970603 and 2130970658, also appear
   * in AppCompatTextView at different positions.
   */
  public static final int[] TextAppearance = new int[] {
      16842901, 16842902, 16842903, 16842904, 
      16842906, 16842907, 16843105, 16843106, 
      16843107, 16843108, 16843692, 16844165, 
      2130969114, 2130969124, 2130970603, 2130970658
    };

  public static final int[] TextInputEditText = new int[] {
      2130970653
    };

  public static final int[] TextInputLayout = new int[] {
      16842766, 16842906, 16843039, 16843071, 
      16843088, 16843095, 16843098, 2130968699, 
      2130968700, 2130968701, 2130968702, 2130968703, 
      2130968704, 2130968705, 2130968706, 2130968707, 
      2130968708, 2130968709, 2130968924, 2130968925, 
      2130968926, 2130968927, 2130968928, 2130968929, 
      2130969016, 2130969017, 2130969018, 2130969019, 
      2130969020, 2130969021, 2130969022, 2130969023, 
      2130969029, 2130969030, 2130969031, 2130969032, 
      2130969033, 2130969034, 2130969036, 2130969037, 
      2130969042, 2130969143, 2130969144, 2130969145, 
      2130969146, 2130969152, 2130969153, 2130969154, 
      2130969155, 2130969528, 2130969529, 2130969530, 
      2130969531, 2130969532, 2130969543, 2130969544, 
      2130969545, 2130969557, 2130969558, 2130969559, 
      2130969636, 2130969644, 2130969694, 2130969695, 
      2130969696, 2130969697, 2130969698, 2130969699, 
      2130969700, 2130970561, 2130970562, 2130970563
    };

  public static final int[] ThemeEnforcement = new int[] {
      16842804, 2130969024, 2130969025
    };

  public static final int[] ThreeColumnLayout = new int[] {
      16842927
    };

  /**
   * Index 0 of ThreeColumnLayout, value 16842927, which also opens LinearLayoutCompat and Toolbar.
   */
  public static final int ThreeColumnLayout_android_gravity = 0;

  /**
   * Thirty entries; 16842927 at position 0 and 2130970691 at position 21 are values shared with
   * ThreeColumnLayout and OptionCell respectively.
   */
  public static final int[] Toolbar = new int[] {
      16842927, 16843072, 2130968717, 2130968809, 
      2130968810, 2130968894, 2130968895, 2130968896, 
      2130968897, 2130968898, 2130968899, 2130969343, 
      2130969345, 2130969416, 2130969425, 2130969492, 
      2130969493, 2130969555, 2130970556, 2130970558, 
      2130970559, 2130970691, 2130970695, 2130970696, 
      2130970697, 2130970698, 2130970699, 2130970700, 
      2130970702, 2130970703
    };

  public static final int[] Tooltip = new int[] {
      16842804, 16842904, 16842965, 16842998, 
      16843071, 16843072, 16843087, 2130968662
    };

  /**
   * Four entries; controlState, partyButtonDisabled and partyButtonEnabled take positions 0 to 2
   * (2130968910, 2130969525, 2130969526), and position 3 holds 2130969527.
   */
  public static final int[] TopBarPartyControlButton = new int[] {
      2130968910, 2130969525, 2130969526, 2130969527
    };

  public static final int TopBarPartyControlButton_controlState = 0;

  public static final int TopBarPartyControlButton_partyButtonDisabled = 1;

  public static final int TopBarPartyControlButton_partyButtonEnabled = 2;

  /**
   * Three entries: actionButtonText at 0 (2130968591), icon at 1 (2130969161) and message at 2
   * (2130969428), so 2 is the last valid index.
   */
  public static final int[] TopNotificationLayout = new int[] {
      2130968591, 2130969161, 2130969428
    };

  public static final int TopNotificationLayout_actionButtonText = 0;

  public static final int TopNotificationLayout_icon = 1;

  public static final int TopNotificationLayout_message = 2;

  public static final int[] Transform = new int[] {
      16843552, 16843553, 16843554, 16843555, 
      16843556, 16843557, 16843558, 16843559, 
      16843560, 16843770, 16843840, 2130970733
    };

  public static final int[] Transition = new int[] {
      16842960, 2130968652, 2130968887, 2130968888, 
      2130968997, 2130969237, 2130969481, 2130969533, 
      2130969692, 2130970734, 2130970736
    };

  /**
   * Position 0 holds 2130968891, the same value as State's position 1.
   */
  public static final int[] Variant = new int[] {
      2130968891, 2130969605, 2130969606, 2130969607, 
      2130969608
    };

  public static final int[] VerticalSwipeDismissContainer = new int[] {
      2130968964, 2130969112
    };

  /**
   * direction reads position 0 (2130968964) and followDrag position 1 (2130969112) of this
   * two-entry array.
   */
  public static final int VerticalSwipeDismissContainer_direction = 0;

  public static final int VerticalSwipeDismissContainer_followDrag = 1;

  public static final int[] View = new int[] {
      16842752, 16842970, 2130969516, 2130969519, 
      2130970668
    };

  /**
   * Three entries; the pair 2130968662, 2130968663 at positions 1 and 2 also sits at positions 1
   * and 2 of FloatingActionButton, although position 0 differs between them.
   */
  public static final int[] ViewBackgroundHelper = new int[] {
      16842964, 2130968662, 2130968663
    };

  /**
   * Single entry 16842948, the same value that opens RecyclerView, Constraint,
   * ConstraintLayout_Layout, ConstraintSet and Layout.
   */
  public static final int[] ViewPager2 = new int[] {
      16842948
    };

  public static final int[] ViewStubCompat = new int[] {
      16842960, 16842994, 16842995
    };

  /**
   * With only static members, the private constructor means outside code cannot write new
   * R$styleable().
   */
  private R$styleable() {}
}
