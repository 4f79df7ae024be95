package nl.gallafen.immutable;

/**
 * Stores non-ASCII Unicode symbols.
 */
public final class Symbols
{
    /** Unicode arrow pointing to the right. 
     * <br>
     * '→': U+2192<br>
     * Decimal: 8594<br>
     * Octal: 020622<br>
     * HTML: &amp;#8594;<br>
     * UTF-8 (hex): 0xE2 0x86 0x92 (e28692)<br>
     */
    public static final char    ARROW_RIGHT = '\u2192';
    /**
     * One operand must stay a String. Adding two chars would produce an int sum instead of text.
     * These are compile-time constants and get inlined into callers, so changing a value requires
     * recompiling the code that uses it. This constant gives "→ ", the arrow followed by a single
     * space.
     */
    public static final String  ARROW_RIGHT_SPACED = ARROW_RIGHT + " ";
    /**
     * Gives " → ", suitable for placing between two items.
     */
    public static final String  ARROW_SPACED_RIGHT = " " + ARROW_RIGHT + " ";
    /**
     * Gives " →", with the space before the arrow and nothing after it.
     */
    public static final String  ARROW_RIGHT_TRAILING = " " + ARROW_RIGHT;

    /** Unicode arrow pointing to the left. 
     * <br>
     * '←': U+2190<br>
     * Decimal: 8592<br>
     * Octal: 020620<br>
     * HTML: &amp;#8592;<br>
     * UTF-8 (hex): 0xE2 0x86 0x90 (e28690)<br>
     */
	public static final char    ARROW_LEFT = '\u2190';
    /**
     * Gives " ←". As with the right arrow, the String operand keeps this a concatenation.
     */
    public static final String  ARROW_LEFT_TRAILING = " " + ARROW_LEFT;

	/** Unicode Double Arrow. 
     * <br>
     * '↔': U+2194<br>
     * Decimal: 8596<br>
     * Octal: 020624<br>
     * HTML: &amp;#8596;<br>
     * UTF-8 (hex): 0xE2 0x86 0x94 (e28694)<br>
     */
    public static final char    ARROW_BOTH = '\u2194';
    /**
     * Gives " ↔ ", spaced on both sides.
     */
    public static final String  ARROW_BOTH_SPACED = " " + ARROW_BOTH + " ";

    /** Unicode sun symbol. 
     * <br>
     * '☀': U+2600<br>
     * Decimal: 9728<br>
     * Octal: 023000<br>
     * HTML: &amp;#9728;<br>
     * UTF-8 (hex): 0xE2 0x98 0x80 (e29880)<br>
     */
    public static final char    SUN = '\u2600';
    /**
     * Gives " ☀", for appending after text.
     */
    public static final String  SUN_TRAILING = " " + SUN;

    /**
     * '²': U+00B2<br>
     * Decimal: 178<br>
     * Octal: 0262<br>
     * HTML: &amp;#178;<br>
     * UTF-8 (hex): 0xC2 0xB2 (c2b2)<br>
     */
    public static final char    SUPERSCRIPT_TWO = '\u00b2';

    /**
     * '³': U+00B3<br>
     * Decimal: 179<br>
     * Octal: 0263<br>
     * HTML: &amp;#179;<br>
     * UTF-8 (hex): 0xC2 0xB3 (c2b3)<br>
     */
    public static final char    SUPERSCRIPT_THREE = '\u00b3';

    /**
     * 'À': U+00C0<br>
     * Decimal: 192<br>
     * Octal: 0300<br>
     * HTML: &amp;#192;<br>
     * UTF-8 (hex): 0xC3 0x80 (c380)<br>
     */
    public static final char    UPPER_A_GRAVE = '\u00c0';

    /**
     * 'Á': U+00C1<br>
     * Decimal: 193<br>
     * Octal: 0301<br>
     * HTML: &amp;#193;<br>
     * UTF-8 (hex): 0xC3 0x81 (c381)<br>
     */
    public static final char    UPPER_A_ACUTE = '\u00c1';

    /**
     * 'Â': U+00C2<br>
     * Decimal: 194<br>
     * Octal: 0302<br>
     * HTML: &amp;#194;<br>
     * UTF-8 (hex): 0xC3 0x82 (c382)<br>
     */
    public static final char    UPPER_A_CIRCUMFLEX = '\u00c2';

    /**
     * 'Ã': U+00C3<br>
     * Decimal: 195<br>
     * Octal: 0303<br>
     * HTML: &amp;#195;<br>
     * UTF-8 (hex): 0xC3 0x83 (c383)<br>
     */
    public static final char    UPPER_A_TILDE = '\u00c3';

    /** 
     * 'Ä': U+00C4<br>
     * Decimal: 196<br>
     * Octal: 0304<br>
     * HTML: &amp;#196;<br>
     * UTF-8 (hex): 0xC3 0x84 (c384)<br>
     */
    public static final char    UPPER_A_DIAERESIS = '\u00c4';

    /** 
     * 'Å': U+00C5<br>
     * Decimal: 197<br>
     * Octal: 0305<br>
     * HTML: &amp;#197;<br>
     * UTF-8 (hex): 0xC3 0x85 (c385)<br>
     */
     public static final char    UPPER_A_RING = '\u00c5';

    /** 
     * 'Æ': U+00C6<br>
     * Decimal: 198<br>
     * Octal: 0306<br>
     * HTML: &amp;#198;<br>
     * UTF-8 (hex): 0xC3 0x86 (c386)<br>
     */
     public static final char    UPPER_AE = '\u00c6';

    /**
     * 'Ç': U+00C7<br>
     * Decimal: 199<br>
     * Octal: 0307<br>
     * HTML: &amp;#199;<br>
     * UTF-8 (hex): 0xC3 0x87 (c387)<br>
     */
    public static final char    UPPER_C_CEDILLA = '\u00c7';

    /** 
     * 'È': U+00C8<br>
     * Decimal: 200<br>
     * Octal: 0310<br>
     * HTML: &amp;#200;<br>
     * UTF-8 (hex): 0xC3 0x88 (c388)<br>
     */
    public static final char    UPPER_E_GRAVE = '\u00c8';

    /** 
     * 'É': U+00C9<br>
     * Decimal: 201<br>
     * Octal: 0311<br>
     * HTML: &amp;#201;<br>
     * UTF-8 (hex): 0xC3 0x89 (c389)<br>
     */
    public static final char    UPPER_E_ACUTE = '\u00c9';

    /** 
     * 'Ê': U+00CA<br>
     * Decimal: 202<br>
     * Octal: 0312<br>
     * HTML: &amp;#202;<br>
     * UTF-8 (hex): 0xC3 0x8A (c38a)<br>
     */
    public static final char    UPPER_E_CIRCUMFLEX = '\u00ca';

    /** 
     * 'Ë': U+00CB<br>
     * Decimal: 203<br>
     * Octal: 0313<br>
     * HTML: &amp;#203;<br>
     * UTF-8 (hex): 0xC3 0x8B (c38b)<br>
     */
    public static final char    UPPER_E_DIAERESIS = '\u00cb';

    /** 
     * 'Ì': U+00CC<br>
     * Decimal: 204<br>
     * Octal: 0314<br>
     * HTML: &amp;#204;<br>
     * UTF-8 (hex): 0xC3 0x8C (c38c)<br>
     */
    public static final char    UPPER_I_GRAVE = '\u00cc';

    /** 
     * 'Í': U+00CD<br>
     * Decimal: 205<br>
     * Octal: 0315<br>
     * HTML: &amp;#205;<br>
     * UTF-8 (hex): 0xC3 0x8D (c38d)<br>
     */
    public static final char    UPPER_I_ACUTE = '\u00cd';

    /** 
     * 'Î': U+00CE<br>
     * Decimal: 206<br>
     * Octal: 0316<br>
     * HTML: &amp;#206;<br>
     * UTF-8 (hex): 0xC3 0x8E (c38e)<br>
     */
    public static final char    UPPER_I_CIRCUMFLEX = '\u00ce';

    /** 
     * 'Ï': U+00CF<br>
     * Decimal: 207<br>
     * Octal: 0317<br>
     * HTML: &amp;#207;<br>
     * UTF-8 (hex): 0xC3 0x8F (c38f)<br>
     */
    public static final char    UPPER_I_DIAERESIS = '\u00cf';

    /**
     * 'Ñ': U+00D1<br>
     * Decimal: 209<br>
     * Octal: 0321<br>
     * HTML: &amp;#209;<br>
     * UTF-8 (hex): 0xC3 0x91 (c391)<br>
     */
    public static final char    UPPER_N_TILDE = '\u00d1';

    /** 
     * 'Ò': U+00D2<br>
     * Decimal: 210<br>
     * Octal: 0322<br>
     * HTML: &amp;#210;<br>
     * UTF-8 (hex): 0xC3 0x92 (c392)<br>
     */
    public static final char    UPPER_O_GRAVE = '\u00d2';

    /** 
     * 'Ó': U+00D3<br>
     * Decimal: 211<br>
     * Octal: 0323<br>
     * HTML: &amp;#211;<br>
     * UTF-8 (hex): 0xC3 0x93 (c393)<br>
     */
    public static final char    UPPER_O_ACUTE = '\u00d3';

    /** 
     * 'Ô': U+00D4<br>
     * Decimal: 212<br>
     * Octal: 0324<br>
     * HTML: &amp;#212;<br>
     * UTF-8 (hex): 0xC3 0x94 (c394)<br>
     */
    public static final char    UPPER_O_CIRCUMFLEX = '\u00d4';

    /**
     * 'Õ': U+00D5<br>
     * Decimal: 213<br>
     * Octal: 0325<br>
     * HTML: &amp;#213;<br>
     * UTF-8 (hex): 0xC3 0x95 (c395)<br>
    */
    public static final char    UPPER_O_TILDE = '\u00d5';

    /** 
     * 'Ö': U+00D6<br>
     * Decimal: 214<br>
     * Octal: 0326<br>
     * HTML: &amp;#214;<br>
     * UTF-8 (hex): 0xC3 0x96 (c396)<br>
     */
    public static final char    UPPER_O_DIAERESIS = '\u00d6';

    /** 
     * 'Ø': U+00D8<br>
     * Decimal: 216<br>
     * Octal: 0330<br>
     * HTML: &amp;#216;<br>
     * UTF-8 (hex): 0xC3 0x98 (c398)<br>
     */
    public static final char    UPPER_O_STROKE = '\u00d8';

    /** 
     * 'Ù': U+00D9<br>
     * Decimal: 217<br>
     * Octal: 0331<br>
     * HTML: &amp;#217;<br>
     * UTF-8 (hex): 0xC3 0x99 (c399)<br>
     */
    public static final char    UPPER_U_GRAVE = '\u00d9';

    /** 
     * 'Ú': U+00DA<br>
     * Decimal: 218<br>
     * Octal: 0332<br>
     * HTML: &amp;#218;<br>
     * UTF-8 (hex): 0xC3 0x9A (c39a)<br>
     */
    public static final char    UPPER_U_ACUTE = '\u00da';

    /** 
     * 'Û': U+00DB<br>
     * Decimal: 219<br>
     * Octal: 0333<br>
     * HTML: &amp;#219;<br>
     * UTF-8 (hex): 0xC3 0x9B (c39b)<br>
     */
    public static final char    UPPER_U_CIRCUMFLEX = '\u00db';

    /** 
     * 'Ü': U+00DC<br>
     * Decimal: 220<br>
     * Octal: 0334<br>
     * HTML: &amp;#220;<br>
     * UTF-8 (hex): 0xC3 0x9C (c39c)<br>
     */
    public static final char    UPPER_U_DIAERESIS = '\u00dc';

    /** 
     * 'Ÿ': U+0178<br>
     * Decimal: 376<br>
     * Octal: 0570<br>
     * HTML: &amp;#376;<br>
     * UTF-8 (hex): 0xC5 0xB8 (c5b8)<br>
     */
    public static final char    UPPER_Y_DIAERESIS = '\u0178';

    /**
     * 'ß': U+00DF<br>
     * Decimal: 223<br>
     * Octal: 0337<br>
     * HTML: &amp;#223;<br>
     * UTF-8 (hex): 0xC3 0x9F (c39f)<br>
     */
    public static final char    SHARP_S = '\u00df';
    
    /**
     * 'à': U+00E0<br>
     * Decimal: 224<br>
     * Octal: 0340<br>
     * HTML: &amp;#224;<br>
     * UTF-8 (hex): 0xC3 0xA0 (c3a0)<br>
     */
    public static final char    LOWER_A_GRAVE = '\u00e0';

    /**
     * 'á': U+00E1<br>
     * Decimal: 225<br>
     * Octal: 0341<br>
     * HTML: &amp;#225;<br>
     * UTF-8 (hex): 0xC3 0xA1 (c3a1)<br>
     */
    public static final char    LOWER_A_ACUTE = '\u00e1';
    
    /**
     * 'â': U+00E2<br>
     * Decimal: 226<br>
     * Octal: 0342<br>
     * HTML: &amp;#226;<br>
     * UTF-8 (hex): 0xC3 0xA2 (c3a2)<br>
     */
    public static final char    LOWER_A_CIRCUMFLEX = '\u00e2';

    /**
     * 'ã': U+00E3<br>
     * Decimal: 227<br>
     * Octal: 0343<br>
     * HTML: &amp;#227;<br>
     * UTF-8 (hex): 0xC3 0xA3 (c3a3)<br>
     */
    public static final char    LOWER_A_TILDE = '\u00e3';

    /**
     * 'ä': U+00E4<br>
     * Decimal: 228<br>
     * Octal: 0344<br>
     * HTML: &amp;#228;<br>
     * UTF-8 (hex): 0xC3 0xA4 (c3a4)<br>
     */
    public static final char    LOWER_A_DIAERESIS = '\u00e4';

    /**
     * 'å': U+00E5<br>
     * Decimal: 229<br>
     * Octal: 0345<br>
     * HTML: &amp;#229;<br>
     * UTF-8 (hex): 0xC3 0xA5 (c3a5)<br>
     */
    public static final char    LOWER_A_RING = '\u00e5';

    /**
     * 'æ': U+00E6<br>
     * Decimal: 230<br>
     * Octal: 0346<br>
     * HTML: &amp;#230;<br>
     * UTF-8 (hex): 0xC3 0xA6 (c3a6)<br>
     */
    public static final char    LOWER_AE = '\u00e6';
    
    /**
     * 'ç': U+00E7<br>
     * Decimal: 231<br>
     * Octal: 0347<br>
     * HTML: &amp;#231;<br>
     * UTF-8 (hex): 0xC3 0xA7 (c3a7)<br>
     */
    public static final char    LOWER_C_CEDILLA = '\u00e7';
    
    /**
     * 'è': U+00E8<br>
     * Decimal: 232<br>
     * Octal: 0350<br>
     * HTML: &amp;#232;<br>
     * UTF-8 (hex): 0xC3 0xA8 (c3a8)<br>
     */
    public static final char    LOWER_E_GRAVE = '\u00e8';
    
    /**
     * 'é': U+00E9<br>
     * Decimal: 233<br>
     * Octal: 0351<br>
     * HTML: &amp;#233;<br>
     * UTF-8 (hex): 0xC3 0xA9 (c3a9)<br>
     */
    public static final char    LOWER_E_ACUTE = '\u00e9';
    
    /**
     * 'ê': U+00EA<br>
     * Decimal: 234<br>
     * Octal: 0352<br>
     * HTML: &amp;#234;<br>
     * UTF-8 (hex): 0xC3 0xAA (c3aa)<br>
     */
    public static final char    LOWER_E_CIRCUMFLEX = '\u00ea';
    
    /**
     * 'ë': U+00EB<br>
     * Decimal: 235<br>
     * Octal: 0353<br>
     * HTML: &amp;#235;<br>
     * UTF-8 (hex): 0xC3 0xAB (c3ab)<br>
     */
    public static final char    LOWER_E_DIAERESIS = '\u00eb';
    
    /**
     * 'ì': U+00EC<br>
     * Decimal: 236<br>
     * Octal: 0354<br>
     * HTML: &amp;#236;<br>
     * UTF-8 (hex): 0xC3 0xAC (c3ac)<br>
     */
    public static final char    LOWER_I_GRAVE = '\u00ec';
    
    /**
     * 'í': U+00ED<br>
     * Decimal: 237<br>
     * Octal: 0355<br>
     * HTML: &amp;#237;<br>
     * UTF-8 (hex): 0xC3 0xAD (c3ad)<br>
     */
    public static final char    LOWER_I_ACUTE = '\u00ed';
    
    /**
     * 'î': U+00EE<br>
     * Decimal: 238<br>
     * Octal: 0356<br>
     * HTML: &amp;#238;<br>
     * UTF-8 (hex): 0xC3 0xAE (c3ae)<br>
     */
    public static final char    LOWER_I_CIRCUMFLEX = '\u00ee';
    
    /**
     * 'ï': U+00EF<br>
     * Decimal: 239<br>
     * Octal: 0357<br>
     * HTML: &amp;#239;<br>
     * UTF-8 (hex): 0xC3 0xAF (c3af)<br>
     */
    public static final char    LOWER_I_DIAERESIS = '\u00ef';
    
    /**
     * 'ñ': U+00F1<br>
     * Decimal: 241<br>
     * Octal: 0361<br>
     * HTML: &amp;#241;<br>
     * UTF-8 (hex): 0xC3 0xB1 (c3b1)<br>
     */
    public static final char    LOWER_N_TILDE = '\u00f1';
    
    /**
     * 'ò': U+00F2<br>
     * Decimal: 242<br>
     * Octal: 0362<br>
     * HTML: &amp;#242;<br>
     * UTF-8 (hex): 0xC3 0xB2 (c3b2)<br>
     */
    public static final char    LOWER_O_GRAVE = '\u00f2';
    
    /**
     * 'ó': U+00F3<br>
     * Decimal: 243<br>
     * Octal: 0363<br>
     * HTML: &amp;#243;<br>
     * UTF-8 (hex): 0xC3 0xB3 (c3b3)<br>
     */
    public static final char    LOWER_O_ACUTE = '\u00f3';
    
    /**
     * 'ô': U+00F4<br>
     * Decimal: 244<br>
     * Octal: 0364<br>
     * HTML: &amp;#244;<br>
     * UTF-8 (hex): 0xC3 0xB4 (c3b4)<br>
     */
    public static final char    LOWER_O_CIRCUMFLEX = '\u00f4';
    
    /**
     * 'õ': U+00F5<br>
     * Decimal: 245<br>
     * Octal: 0365<br>
     * HTML: &amp;#245;<br>
     * UTF-8 (hex): 0xC3 0xB5 (c3b5)<br>
     */
    public static final char    LOWER_O_TILDE = '\u00f5';
    
    /**
     * 'ö': U+00F6<br>
     * Decimal: 246<br>
     * Octal: 0366<br>
     * HTML: &amp;#246;<br>
     * UTF-8 (hex): 0xC3 0xB6 (c3b6)<br>
     */
    public static final char    LOWER_O_DIAERESIS = '\u00f6';
    
    /**
     * 'ø': U+00F8<br>
     * Decimal: 248<br>
     * Octal: 0370<br>
     * HTML: &amp;#248;<br>
     * UTF-8 (hex): 0xC3 0xB8 (c3b8)<br>
     */
    public static final char    LOWER_O_STROKE = '\u00f8';
    
    /**
     * 'ù': U+00F9<br>
     * Decimal: 249<br>
     * Octal: 0371<br>
     * HTML: &amp;#249;<br>
     * UTF-8 (hex): 0xC3 0xB9 (c3b9)<br>
     */
    public static final char    LOWER_U_GRAVE = '\u00f9';
    
    /**
     * 'ú': U+00FA<br>
     * Decimal: 250<br>
     * Octal: 0372<br>
     * HTML: &amp;#250;<br>
     * UTF-8 (hex): 0xC3 0xBA (c3ba)<br>
     */
    public static final char    LOWER_U_ACUTE = '\u00fa';
    
    /**
     * 'û': U+00FB<br>
     * Decimal: 251<br>
     * Octal: 0373<br>
     * HTML: &amp;#251;<br>
     * UTF-8 (hex): 0xC3 0xBB (c3bb)<br>
     */
    public static final char    LOWER_U_CIRCUMFLEX = '\u00fb';
    
    /**
     * 'ü': U+00FC<br>
     * Decimal: 252<br>
     * Octal: 0374<br>
     * HTML: &amp;#252;<br>
     * UTF-8 (hex): 0xC3 0xBC (c3bc)<br>
     */
    public static final char    LOWER_U_DIAERESIS = '\u00fc';

    /**
     * 'ÿ': U+00FF<br>
     * Decimal: 255<br>
     * Octal: 0377<br>
     * HTML: &amp;#255;<br>
     * UTF-8 (hex): 0xC3 0xBF (c3bf)<br>
     */
    public static final char    LOWER_Y_DIAERESIS = '\u00ff';

    /** Unicode copyright symbol.
     * <br>
     * '©': U+00A9<br>
     * Decimal: 169<br>
     * Octal: 0251<br>
     * HTML: &amp;#169;<br>
     * UTF-8 (hex): 0xC2 0xA9 (c2a9)<br>
     */
    public static final char    COPYRIGHT = '\u00a9';

    /** Unicode Registered symbol.
     * <br>
     * '®': U+00AE<br>
     * Decimal: 174<br>
     * Octal: 0256<br>
     * HTML: &amp;#174;<br>
     * UTF-8 (hex): 0xC2 0xAE (c2ae)<br>
     */
    public static final char    REGISTERED = '\u00ae';

    /** Unicode MICRO
     * <br>
     * 'μ': U+03BC<br>
     * Decimal: 956<br>
     * Octal: 01674<br>
     * HTML: &amp;#956;<br>
     * UTF-8 (hex): CE BC (cebc)<br>
     */
    public static final char    MICRO = '\u03bc';
    
    /** Unicode Euro
     * <br>
     * '€': U+20AC<br>
     * Decimal: 8364<br>
     * Octal: 020254<br>
     * HTML: &amp;#8364;<br>
     * UTF-8 (hex): 0xE2 0x82 0xAC (e282ac)<br>
     */
    public static final char    EURO = '\u20ac';
    
    /** Unicode CELSIUS
     * <br>
     * '℃': U+2103<br>
     * Decimal: 8451<br>
     * Octal: 020403<br>
     * HTML: &amp;#8451;<br>
     * UTF-8 (hex): E2 84 83 (e28483)<br>
     */
    public static final char    CELSIUS = '\u2103';
    
    /** Unicode FLORIN
     * <br>
     * 'ƒ': U+0192<br>
     * Decimal: 402<br>
     * Octal: 0622<br>
     * HTML: &amp;#402;<br>
     * UTF-8 (hex): C6 92 (c692)<br>
     */
    public static final char    FLORIN = '\u0192';

    
//--------------------------------------------------------------------------
// Instance 

    private Symbols()
    {
    }

}
