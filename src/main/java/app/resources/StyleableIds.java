/*
 * Holds fixed tables of int attribute ids, each a public static final array, plus int constants
 * that name positions inside some of those arrays. A caller passes one array where a set of ids is
 * needed, then uses the matching Index constant to pick out one entry: attrSetEightBIndex3 = 3
 * pairs with the fourth id of attrSetEightB, 2130903329. The class is abstract and has only static
 * members, so it is never instantiated. The Index constants are compile-time constants that Java
 * inlines into the classes that read them, so changing one value means recompiling every such
 * class.
 */
package app.resources;

// Attribute id arrays, and the positions of single attributes inside them.
public abstract class StyleableIds {
	// Positions in attrSetEightB.
	public static final int
		attrSetEightBIndex0 = 0, attrSetEightBIndex1 = 1, attrSetEightBIndex2 = 2, attrSetEightBIndex3 = 3,
		attrSetEightBIndex4 = 4, attrSetEightBIndex5 = 5, attrSetEightBIndex6 = 6, attrSetEightBIndex7 = 7;
	// Positions in attrSetDuo.
	public static final int
		attrSetDuoIndex0 = 0, attrSetDuoIndex1 = 1;
	// Positions in attrSetThirteen.
	public static final int
		attrSetThirteenIndex0 = 0, attrSetThirteenIndex1 = 1, attrSetThirteenIndex2 = 2, attrSetThirteenIndex3 = 3,
		attrSetThirteenIndex4 = 4, attrSetThirteenIndex5 = 5, attrSetThirteenIndex6 = 6, attrSetThirteenIndex7 = 7,
		attrSetThirteenIndex8 = 8, attrSetThirteenIndex9 = 9, attrSetThirteenIndex10 = 10, attrSetThirteenIndex11 = 11;
	// Positions in attrSetFortyOne.
	public static final int
		attrSetFortyOneIndex0 = 0, attrSetFortyOneIndex2 = 2, attrSetFortyOneIndex3 = 3, attrSetFortyOneIndex4 = 4,
		attrSetFortyOneIndex5 = 5, attrSetFortyOneIndex6 = 6, attrSetFortyOneIndex7 = 7, attrSetFortyOneIndex8 = 8,
		attrSetFortyOneIndex9 = 9, attrSetFortyOneIndex10 = 10, attrSetFortyOneIndex11 = 11, attrSetFortyOneIndex12 = 12,
		attrSetFortyOneIndex13 = 13, attrSetFortyOneIndex14 = 14, attrSetFortyOneIndex15 = 15, attrSetFortyOneIndex16 = 16,
		attrSetFortyOneIndex17 = 17, attrSetFortyOneIndex18 = 18, attrSetFortyOneIndex19 = 19, attrSetFortyOneIndex20 = 20,
		attrSetFortyOneIndex21 = 21, attrSetFortyOneIndex22 = 22, attrSetFortyOneIndex23 = 23, attrSetFortyOneIndex24 = 24,
		attrSetFortyOneIndex25 = 25, attrSetFortyOneIndex26 = 26, attrSetFortyOneIndex27 = 27, attrSetFortyOneIndex28 = 28,
		attrSetFortyOneIndex29 = 29, attrSetFortyOneIndex30 = 30, attrSetFortyOneIndex31 = 31, attrSetFortyOneIndex32 = 32,
		attrSetFortyOneIndex33 = 33, attrSetFortyOneIndex34 = 34, attrSetFortyOneIndex35 = 35, attrSetFortyOneIndex36 = 36,
		attrSetFortyOneIndex38 = 38, attrSetFortyOneIndex39 = 39, attrSetFortyOneIndex40 = 40;
	// Positions in attrSetSevenC.
	public static final int
		attrSetSevenCIndex0 = 0, attrSetSevenCIndex1 = 1, attrSetSevenCIndex2 = 2, attrSetSevenCIndex3 = 3,
		attrSetSevenCIndex4 = 4, attrSetSevenCIndex5 = 5, attrSetSevenCIndex6 = 6;
	// Positions in attrSetTwoD.
	public static final int
		attrSetTwoDIndex0 = 0, attrSetTwoDIndex1 = 1;
	// Position in attrSetSingleB.
	public static final int
		attrSetSingleBIndex0 = 0;
	// Positions in attrSetTwoE.
	public static final int
		attrSetTwoEIndex0 = 0, attrSetTwoEIndex1 = 1;
	// Positions in attrSetThreeB.
	public static final int
		attrSetThreeBIndex0 = 0, attrSetThreeBIndex1 = 1, attrSetThreeBIndex2 = 2;
	// Position in attrSetSingleC.
	public static final int
		attrSetSingleCIndex0 = 0;
	// Positions in attrSetTwentyOne.
	public static final int
		attrSetTwentyOneIndex0 = 0, attrSetTwentyOneIndex1 = 1, attrSetTwentyOneIndex2 = 2, attrSetTwentyOneIndex3 = 3,
		attrSetTwentyOneIndex4 = 4, attrSetTwentyOneIndex5 = 5, attrSetTwentyOneIndex6 = 6, attrSetTwentyOneIndex7 = 7,
		attrSetTwentyOneIndex8 = 8, attrSetTwentyOneIndex9 = 9, attrSetTwentyOneIndex10 = 10, attrSetTwentyOneIndex11 = 11,
		attrSetTwentyOneIndex12 = 12, attrSetTwentyOneIndex13 = 13, attrSetTwentyOneIndex14 = 14, attrSetTwentyOneIndex15 = 15,
		attrSetTwentyOneIndex16 = 16, attrSetTwentyOneIndex19 = 19, attrSetTwentyOneIndex20 = 20;
	// Positions in attrSetNineB.
	public static final int
		attrSetNineBIndex1 = 1, attrSetNineBIndex2 = 2, attrSetNineBIndex3 = 3, attrSetNineBIndex4 = 4,
		attrSetNineBIndex5 = 5, attrSetNineBIndex6 = 6, attrSetNineBIndex7 = 7, attrSetNineBIndex8 = 8;
	// Positions in attrSetTenB.
	public static final int
		attrSetTenBIndex0 = 0, attrSetTenBIndex1 = 1, attrSetTenBIndex2 = 2, attrSetTenBIndex3 = 3, attrSetTenBIndex4 = 4,
		attrSetTenBIndex5 = 5, attrSetTenBIndex6 = 6, attrSetTenBIndex7 = 7, attrSetTenBIndex8 = 8, attrSetTenBIndex9 = 9;
	// Positions in attrSetTwoH.
	public static final int
		attrSetTwoHIndex0 = 0, attrSetTwoHIndex1 = 1;
	// Positions in attrSetTwoI.
	public static final int
		attrSetTwoIIndex0 = 0, attrSetTwoIIndex1 = 1;
	// Positions in attrSetTwoJ.
	public static final int
		attrSetTwoJIndex0 = 0, attrSetTwoJIndex1 = 1;
	// Positions in attrSetTwoK.
	public static final int
		attrSetTwoKIndex0 = 0, attrSetTwoKIndex1 = 1;
	// Positions in attrSetThreeE.
	public static final int
		attrSetThreeEIndex0 = 0, attrSetThreeEIndex1 = 1, attrSetThreeEIndex2 = 2;
	// Positions in attrSetTwentyOneB.
	public static final int
		attrSetTwentyOneBIndex0 = 0, attrSetTwentyOneBIndex1 = 1, attrSetTwentyOneBIndex2 = 2, attrSetTwentyOneBIndex3 = 3,
		attrSetTwentyOneBIndex4 = 4, attrSetTwentyOneBIndex5 = 5, attrSetTwentyOneBIndex6 = 6, attrSetTwentyOneBIndex7 = 7,
		attrSetTwentyOneBIndex8 = 8, attrSetTwentyOneBIndex9 = 9, attrSetTwentyOneBIndex10 = 10, attrSetTwentyOneBIndex11 = 11,
		attrSetTwentyOneBIndex12 = 12, attrSetTwentyOneBIndex13 = 13, attrSetTwentyOneBIndex14 = 14, attrSetTwentyOneBIndex15 = 15,
		attrSetTwentyOneBIndex16 = 16, attrSetTwentyOneBIndex17 = 17, attrSetTwentyOneBIndex18 = 18, attrSetTwentyOneBIndex19 = 19,
		attrSetTwentyOneBIndex20 = 20;
	// Position in attrSetSingleF.
	public static final int
		attrSetSingleFIndex0 = 0;
	// Position in attrSetSingleG.
	public static final int
		attrSetSingleGIndex0 = 0;
	// Positions in attrSetTenD.
	public static final int
		attrSetTenDIndex0 = 0, attrSetTenDIndex1 = 1, attrSetTenDIndex2 = 2, attrSetTenDIndex3 = 3, attrSetTenDIndex4 = 4,
		attrSetTenDIndex5 = 5, attrSetTenDIndex6 = 6, attrSetTenDIndex7 = 7, attrSetTenDIndex8 = 8, attrSetTenDIndex9 = 9;
	// Positions in attrSetEightD.
	public static final int
		attrSetEightDIndex0 = 0, attrSetEightDIndex1 = 1, attrSetEightDIndex2 = 2, attrSetEightDIndex3 = 3,
		attrSetEightDIndex4 = 4, attrSetEightDIndex5 = 5, attrSetEightDIndex6 = 6, attrSetEightDIndex7 = 7;
	// Positions in attrSetSixteen.
	public static final int
		attrSetSixteenIndex0 = 0, attrSetSixteenIndex1 = 1, attrSetSixteenIndex2 = 2, attrSetSixteenIndex3 = 3,
		attrSetSixteenIndex4 = 4, attrSetSixteenIndex5 = 5, attrSetSixteenIndex6 = 6, attrSetSixteenIndex7 = 7,
		attrSetSixteenIndex8 = 8, attrSetSixteenIndex9 = 9, attrSetSixteenIndex10 = 10, attrSetSixteenIndex12 = 12,
		attrSetSixteenIndex14 = 14;
	// Position in attrSetSingleJ.
	public static final int
		attrSetSingleJIndex0 = 0;
	// Positions in attrSetSixtyTwo.
	public static final int
		attrSetSixtyTwoIndex0 = 0, attrSetSixtyTwoIndex1 = 1, attrSetSixtyTwoIndex2 = 2, attrSetSixtyTwoIndex3 = 3,
		attrSetSixtyTwoIndex4 = 4, attrSetSixtyTwoIndex5 = 5, attrSetSixtyTwoIndex6 = 6, attrSetSixtyTwoIndex7 = 7,
		attrSetSixtyTwoIndex8 = 8, attrSetSixtyTwoIndex9 = 9, attrSetSixtyTwoIndex10 = 10, attrSetSixtyTwoIndex11 = 11,
		attrSetSixtyTwoIndex12 = 12, attrSetSixtyTwoIndex13 = 13, attrSetSixtyTwoIndex14 = 14, attrSetSixtyTwoIndex15 = 15,
		attrSetSixtyTwoIndex16 = 16, attrSetSixtyTwoIndex17 = 17, attrSetSixtyTwoIndex18 = 18, attrSetSixtyTwoIndex19 = 19,
		attrSetSixtyTwoIndex20 = 20, attrSetSixtyTwoIndex21 = 21, attrSetSixtyTwoIndex22 = 22, attrSetSixtyTwoIndex23 = 23,
		attrSetSixtyTwoIndex24 = 24, attrSetSixtyTwoIndex25 = 25, attrSetSixtyTwoIndex26 = 26, attrSetSixtyTwoIndex27 = 27,
		attrSetSixtyTwoIndex28 = 28, attrSetSixtyTwoIndex29 = 29, attrSetSixtyTwoIndex30 = 30, attrSetSixtyTwoIndex31 = 31,
		attrSetSixtyTwoIndex32 = 32, attrSetSixtyTwoIndex33 = 33, attrSetSixtyTwoIndex34 = 34, attrSetSixtyTwoIndex35 = 35,
		attrSetSixtyTwoIndex36 = 36, attrSetSixtyTwoIndex37 = 37, attrSetSixtyTwoIndex38 = 38, attrSetSixtyTwoIndex39 = 39,
		attrSetSixtyTwoIndex40 = 40, attrSetSixtyTwoIndex41 = 41, attrSetSixtyTwoIndex42 = 42, attrSetSixtyTwoIndex43 = 43,
		attrSetSixtyTwoIndex44 = 44, attrSetSixtyTwoIndex45 = 45, attrSetSixtyTwoIndex46 = 46, attrSetSixtyTwoIndex47 = 47,
		attrSetSixtyTwoIndex48 = 48, attrSetSixtyTwoIndex49 = 49, attrSetSixtyTwoIndex50 = 50, attrSetSixtyTwoIndex51 = 51,
		attrSetSixtyTwoIndex54 = 54, attrSetSixtyTwoIndex55 = 55, attrSetSixtyTwoIndex56 = 56, attrSetSixtyTwoIndex57 = 57,
		attrSetSixtyTwoIndex58 = 58, attrSetSixtyTwoIndex59 = 59, attrSetSixtyTwoIndex60 = 60, attrSetSixtyTwoIndex61 = 61;
	// Positions in attrSetThreeI.
	public static final int
		attrSetThreeIIndex0 = 0, attrSetThreeIIndex1 = 1, attrSetThreeIIndex2 = 2;

	/**
	 * Each array's order must stay in step with the Index constants above. Inserting an id before
	 * position 3 of attrSetEightB would make attrSetEightBIndex3 read 2130903351 instead of
	 * 2130903329. One id can sit at different positions in different arrays, as 2130903329 does at
	 * 3 in attrSetEightB, 1 in attrSetEleven and 9 in attrSetTwentyOne, so an index fits only its
	 * own array. attrSetParent has length zero, so any index into it throws
	 * ArrayIndexOutOfBoundsException. Final fixes only the reference: every reader shares one
	 * array whose elements stay writable, so callers must not write to them.
	 */
	public final static int[]
		attrSetPrimary=new int[] { 2130903100, 2130903107, 2130903108, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246,
				2130903247, 2130903283, 2130903303, 2130903304, 2130903329, 2130903414, 2130903420, 2130903426,
				2130903427, 2130903430, 2130903440, 2130903453, 2130903561, 2130903617, 2130903664, 2130903671,
				2130903672, 2130903747, 2130903750, 2130903837, 2130903847 },
		attrSetSecondaryA=new int [] {16842931}, attrSetSecondaryB=new int [] {16843071}, attrSetParent=new int [] {  },
		attrSetCompact=new int [] { 2130903100, 2130903107, 2130903206, 2130903414, 2130903750, 2130903847 },
		attrSetPair =new int[] { 2130903350, 2130903441 },
		attrSetEight=new int[] { 16842994, 2130903154, 2130903155, 2130903550, 2130903551, 2130903613, 2130903710, 2130903712 },
		attrSetSix=new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 },
		attrSetTwo=new int[] { 16842960, 16843161 },
		attrSetFour=new int[] { 16843161, 16843849, 16843850, 16843851 },
		attrSetEightB=new int[] { 16842964, 16843919, 16844096, 2130903329, 2130903351, 2130903541, 2130903542, 2130903741 },
		attrSetTiny=new int[] { 2130903735, 2130903736, 2130903738, 2130903739 },
		attrSetDuo=new int[] { 2130903539, 2130903540 },
		attrSetQuad=new int [] { 16843033, 2130903725, 2130903835, 2130903836 },
		attrSetQuadB=new int[] { 16843074, 2130903832, 2130903833, 2130903834 },
		attrSetSeven= new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 },
		attrSetLarge=new int [] { 16842804, 2130903094, 2130903095, 2130903096, 2130903097, 2130903098, 2130903312, 2130903313,
				2130903314, 2130903315, 2130903317, 2130903318, 2130903319, 2130903320, 2130903373, 2130903395,
				2130903403, 2130903474, 2130903544, 2130903790, 2130903818 },
		attrSetLargest=new int[] { 16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
				2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055,
				2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
				2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071,
				2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903093, 2130903130, 2130903147,
				2130903148, 2130903149, 2130903150, 2130903151, 2130903156, 2130903157, 2130903169, 2130903176,
				2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903225,
				2130903226, 2130903232, 2130903255, 2130903300, 2130903301, 2130903302, 2130903305, 2130903307,
				2130903323, 2130903324, 2130903326, 2130903327, 2130903328, 2130903426, 2130903439, 2130903546,
				2130903547, 2130903548, 2130903549, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556,
				2130903557, 2130903558, 2130903559, 2130903560, 2130903638, 2130903639, 2130903640, 2130903663,
				2130903665, 2130903675, 2130903677, 2130903678, 2130903679, 2130903695, 2130903696, 2130903697,
				2130903698, 2130903722, 2130903723, 2130903757, 2130903801, 2130903803, 2130903804, 2130903805,
				2130903807, 2130903808, 2130903809, 2130903810, 2130903813, 2130903814, 2130903849, 2130903850,
				2130903851, 2130903852, 2130903879, 2130903888, 2130903889, 2130903890, 2130903891, 2130903892,
				2130903893, 2130903894, 2130903895, 2130903896, 2130903897 },
		attrSetSevenB=new int[] { 2130903101, 2130903111, 2130903113, 2130903428, 2130903586, 2130903621, 2130903878 },
		attrSetEleven=new int[] { 2130903109, 2130903329, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903421,
				2130903632, 2130903634, 2130903635 },
		attrSetTwelve=new int[] { 2130903109, 2130903329, 2130903445, 2130903448, 2130903450, 2130903451, 2130903454, 2130903466,
				2130903467, 2130903468, 2130903473, 2130903593 },
		attrSetThirteen=new int[] { 16843840, 2130903109, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124, 2130903126,
				2130903127, 2130903128, 2130903408, 2130903700, 2130903703 },
		attrSetSingle=new int[] { 2130903080 },
		attrSetThirteenB=new int[] { 16843071, 16843072, 2130903160, 2130903161, 2130903162, 2130903164, 2130903165, 2130903166,
				2130903248, 2130903249, 2130903250, 2130903251, 2130903252 },
		attrSetFortyOne=new int[] { 16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903172, 2130903173, 2130903174,
				2130903175, 2130903177, 2130903178, 2130903179, 2130903181, 2130903182, 2130903183, 2130903184,
				2130903185, 2130903186, 2130903187, 2130903192, 2130903193, 2130903194, 2130903196, 2130903199,
				2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903340, 2130903419,
				2130903431, 2130903435, 2130903686, 2130903700, 2130903703, 2130903707, 2130903815, 2130903819 },
		attrSetSevenC=new int[] { 2130903171, 2130903188, 2130903189, 2130903190, 2130903699, 2130903713, 2130903714 },
		attrSetSeventeen=new int[] { 2130903209, 2130903210, 2130903253, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356,
				2130903357, 2130903358, 2130903589, 2130903690, 2130903692, 2130903742, 2130903837, 2130903838,
				2130903848 },
		attrSetTwoB=new int[] { 2130903483, 2130903484 },
		attrSetThree=new int[] { 16843173, 16843551, 2130903081 },
		attrSetFourB=new int[] { 16843015, 2130903152, 2130903158, 2130903159 },
		attrSetTwoC=new int[] { 2130903470, 2130903740 },
		attrSetSevenD=new int[] { 16842931, 2130903480, 2130903481, 2130903482, 2130903527, 2130903536, 2130903537 },
		attrSetEightC=new int[] { 2130903090, 2130903091, 2130903114, 2130903211, 2130903316, 2130903407, 2130903721, 2130903822 },
		attrSetFive=new int[] { 2130903329, 2130903359, 2130903419, 2130903707, 2130903711 },
		attrSetTwoD=new int[] { 2130903118, 2130903119 },
		attrSetSeventeenB=new int[] { 16842766, 2130903109, 2130903110, 2130903129, 2130903329, 2130903340, 2130903366, 2130903367,
				2130903419, 2130903429, 2130903588, 2130903670, 2130903686, 2130903700, 2130903703, 2130903707,
				2130903875 },
		attrSetSingleB=new int[] { 2130903118 },
		attrSetTwoE=new int[] { 2130903462, 2130903545 },
		attrSetSixB=new int[] { 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401 },
		attrSetTen=new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903394, 2130903402, 2130903403, 2130903404,
				2130903873 },
		attrSetThreeB=new int[] { 16843017, 16843264, 2130903405 },
		attrSetTwelveB=new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
				16844049, 16844050, 16844051 },
		attrSetTwoF=new int[] { 16843173, 16844052 },
		attrSetThreeC=new int[] { 2130903632, 2130903634, 2130903635 },
		attrSetNine=new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903304, 2130903306, 2130903592, 2130903706 },
		attrSetFourC=new int[] { 16842931, 16842996, 16842997, 16843137 },
		attrSetTwoG=new int[] { 16843436, 16843437 },
		attrSetFourD=new int[] { 2130903102, 2130903103, 2130903104, 2130903105 },
		attrSetFiveB=new int[] { 2130903563, 2130903564, 2130903565, 2130903566, 2130903567 },
		attrSetSingleC=new int[] { 16843296 },
		attrSetTwentyOne=new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903109, 2130903110, 2130903262,
				2130903329, 2130903430, 2130903432, 2130903433, 2130903434, 2130903436, 2130903437, 2130903686,
				2130903700, 2130903703, 2130903743, 2130903744 },
		attrSetThreeD=new int[] { 2130903170, 2130903699, 2130903714 },
		attrSetNineB=new int[] { 16843277, 2130903288, 2130903289, 2130903290, 2130903291, 2130903676, 2130903898, 2130903899,
				2130903900 },
		attrSetTenB=new int[] { 16843191, 16843192, 16843193, 16843194, 2130903446, 2130903455, 2130903456, 2130903463,
				2130903464, 2130903468 },
		attrSetTenC=new int[] { 16843237, 2130903163, 2130903172, 2130903174, 2130903686, 2130903700, 2130903703, 2130903737,
				2130903743, 2130903744 },
		attrSetTwoH=new int[] { 2130903158, 2130903876 },
		attrSetTwoI=new int[] { 2130903158, 2130903876 },
		attrSetTwoJ=new int[] { 2130903700, 2130903703 },
		attrSetTwoK=new int[] { 16844159, 2130903544 },
		attrSetThreeE=new int[] { 16842804, 16844159, 2130903544 },
		attrSetSixC=new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 },
		attrSetTwentyThree=new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
				16843235, 16843236, 16843237, 16843375, 2130903054, 2130903072, 2130903074, 2130903082, 2130903241,
				2130903436, 2130903437, 2130903622, 2130903705, 2130903854 },
		attrSetNineC=new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903669, 2130903745 },
		attrSetTwentyOneB=new int[] { 16842964, 16842973, 16843039, 2130903329, 2130903413, 2130903445, 2130903447, 2130903449,
				2130903450, 2130903451, 2130903452, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459,
				2130903460, 2130903461, 2130903465, 2130903468, 2130903593 },
		attrSetThreeF=new int[] { 16843126, 16843465, 2130903629 },
		attrSetSingleD=new int[] { 2130903734 },
		attrSetSingleE=new int[] { 2130903877 },
		attrSetTwoL=new int[] { 2130903631, 2130903637 },
		attrSetTwelveC=new int[] { 16842948, 16842987, 16842993, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372,
				2130903479, 2130903685, 2130903720, 2130903726 },
		attrSetSingleF=new int[] { 2130903442 },
		attrSetSingleG=new int[] { 2130903125 },
		attrSetSeventeenC=new int[] { 16842970, 16843039, 16843296, 16843364, 2130903199, 2130903233, 2130903294, 2130903409,
				2130903438, 2130903476, 2130903673, 2130903674, 2130903693, 2130903694, 2130903746, 2130903754,
				2130903881 },
		attrSetTenD=new int[] { 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903263, 2130903264, 2130903265,
				2130903266, 2130903267 },
		attrSetFourE=new int[] { 2130903700, 2130903703, 2130903743, 2130903744 },
		attrSetNineteen=new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903411, 2130903412, 2130903471, 2130903472,
				2130903823, 2130903824, 2130903825, 2130903829, 2130903830, 2130903831, 2130903859, 2130903860,
				2130903861, 2130903862 },
		attrSetThreeG=new int[] { 2130903717, 2130903718, 2130903719 },
		attrSetEightD=new int[] { 16843039, 2130903073, 2130903085, 2130903106, 2130903109, 2130903110, 2130903329, 2130903584 },
		attrSetFiveC=new int[] { 16842930, 16843126, 16843131, 16843362, 2130903664 },
		attrSetSixD=new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 },
		attrSetSingleH=new int[] { 16843161 },
		attrSetFourteen=new int[] { 16843044, 16843045, 16843074, 2130903709, 2130903724, 2130903755, 2130903756, 2130903758,
				2130903826, 2130903827, 2130903828, 2130903858, 2130903863, 2130903864 },
		attrSetSingleI=new int[] { 2130903876 },
		attrSetThreeH=new int[] { 16842754, 16842994, 16843087 },
		attrSetTwentyFive=new int[] { 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766,
				2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774,
				2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903782, 2130903783,
				2130903784 },
		attrSetSixteen=new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
				16843108, 16843692, 16844165, 2130903395, 2130903403, 2130903790, 2130903818 },
		attrSetSingleJ=new int[] { 2130903816 },
		attrSetSixtyTwo=new int[] { 16842766, 16842906, 16843088, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139,
				2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903268, 2130903269,
				2130903270, 2130903271, 2130903272, 2130903273, 2130903332, 2130903333, 2130903334, 2130903335,
				2130903336, 2130903337, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347,
				2130903348, 2130903415, 2130903416, 2130903417, 2130903418, 2130903422, 2130903423, 2130903424,
				2130903425, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903654, 2130903655,
				2130903656, 2130903666, 2130903667, 2130903668, 2130903700, 2130903703, 2130903729, 2130903730,
				2130903731, 2130903732, 2130903733, 2130903751, 2130903752, 2130903753 },
		attrSetThreeI=new int[] { 16842804, 2130903338, 2130903339 },
		attrSetThirty=new int[] { 16842927, 16843072, 2130903153, 2130903207, 2130903208, 2130903242, 2130903243, 2130903244,
				2130903245, 2130903246, 2130903247, 2130903561, 2130903562, 2130903585, 2130903593, 2130903615,
				2130903616, 2130903664, 2130903747, 2130903748, 2130903749, 2130903837, 2130903839, 2130903840,
				2130903841, 2130903842, 2130903843, 2130903844, 2130903845, 2130903846 },
		attrSetSevenE=new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903109 },
		attrSetFiveD=new int[] { 16842752, 16842970, 2130903633, 2130903636, 2130903820 },
		attrSetThreeJ=new int[] { 16842964, 2130903109, 2130903110 },
		attrSetSingleK=new int[] { 16842948 },
		attrSetThreeK=new int[] { 16842960, 16842994, 16842995 };
}
