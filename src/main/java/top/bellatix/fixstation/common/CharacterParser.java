/*
 * A singleton holding one pinyin4j output format, set once to lower case without tones. getSelling
 * converts text one character at a time, using the first reading of each character that has one.
 */
package top.bellatix.fixstation.common;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into lower-case pinyin without tones ("张三" gives "zhangsan"); other
 * characters are kept as they are.
 */
public class CharacterParser {

	private static CharacterParser instance = new CharacterParser();

	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CharacterParser() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static CharacterParser getInstance() {
		return instance;
	}

	/**
	 * Null is read as empty text and gives "". A character with several readings contributes only
	 * the first, and one with none, such as a digit or Latin letter, is appended unchanged.
	 */
	public String getSelling(String chs) {
		StringBuilder builder = new StringBuilder();
		for (char c : StringHelper.convertNull(chs).toCharArray()) {
			String[] pinyin = null;
			try {
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// The error is only logged, and the character is then kept as it is.
				Flog.LogE(e.toString());
			}
			if (pinyin != null && pinyin.length > 0) {
				builder.append(pinyin[0]);
			} else {
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
