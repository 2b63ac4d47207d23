/*
 * Static helpers for an Android UI: emptiness tests, number and money formatting, masking of
 * phone, ID and plate numbers, regex input checks (two of which also show toasts), colored or
 * resized text spans, URL query building and parsing, map distance text, and a click throttle.
 * Most methods stand alone and use isEmpty or isNotEmpty as their guard. holdDecimal(double) is
 * reused by its String overload and by getFormatDistance. setTvColor and setDiffColor are
 * recursive helpers behind the two setTvDifferentColor methods, and truncateUrlPage feeds
 * urlSplit. The only state is lastClickTime, which every caller of isFastClick shares.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.R;
import com.solnevex.library.widget.CenterAlignImageSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符串工具类
 */
public class StringUtils {
    /**
     * 如果不为空返回true
     */
    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 如果为空返回true
     *
     * @param obj
     * @return
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        // Text (a String or an EditText's Editable) counts as empty after trimming. Collections
        // other than List, Map or Set, and other primitive arrays are never empty.
        if (obj instanceof CharSequence) return obj.toString().trim().isEmpty();
        if (obj instanceof List) return ((List) obj).size() == 0;
        if (obj instanceof Map) return ((Map) obj).size() == 0;
        if (obj instanceof Set) return ((Set) obj).size() == 0;
        // String[] and any other array of a reference type are Object[] instances, so they are all
        // caught by this line.
        if (obj instanceof Object[]) return ((Object[]) obj).length == 0;
        if (obj instanceof int[]) return ((int[]) obj).length == 0;
        if (obj instanceof long[]) return ((long[]) obj).length == 0;
        return false;
    }

    /**
     * 字符串Trim
     *
     * @param str
     * @return
     */
    public static String trim(CharSequence str){
        // The "" and "null" tests match only String arguments, because String.equals rejects other
        // CharSequence types; any other text is just trimmed. Example: "null" gives "", " null "
        // gives "null", and null gives "".
        return str != null && !"".equals(str) && !"null".equals(str)? str.toString().trim(): "";
    }

    public static String arrayToString(List<String> list) {
        return arrayToString(list, ",");
    }

    /**
     * Joins the elements with str, putting the separator only before the second and later
     * elements. A null or empty list gives "".
     */
    public static String arrayToString(List<String> list, String str) {
        String ret = "";
        if (list != null && list.size() > 0) {
            StringBuffer strBuff = new StringBuffer();
            for (int index = 0; index < list.size(); index++) {
                // Joining stops at the first null or blank element, and everything after it is
                // left out. Example: ["a","b"," ","c"] gives "a,b".
                if (StringUtils.isEmpty(list.get(index))) {
                    break;
                }
                if (index == 0) {
                    strBuff.append(list.get(index));
                } else {
                    strBuff.append(str + list.get(index));
                }
            }
            ret = strBuff.toString();
        }
        return ret;
    }

    /**
     * 判断是否只由字母或数字组成
     *
     * @param str
     * @return true只由字母或数字组成，false为空或包含其他字符
     */
    public static boolean isLetterOrDigit(String str) {

        if (isEmpty(str)) return false;
        boolean isDigitTag = false;
        char[] ch = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetterOrDigit(ch[i])) {
                isDigitTag = true;
            }
        }
        // Only this ASCII pattern decides the result, since any string that matches it also sets
        // isDigitTag. Example: "abc12" gives true, while "中文" and "ab-1" give false.
        String regex = "^[a-zA-Z0-9]+$";// 字符串由26个英文字母大小写或数字组成的字符串
        if (isDigitTag && str.matches(regex)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断是否同时包含字母和数字
     *
     * @param str
     * @return true有数字和字母 ，false没有字母和数字或者只有数字或者只有字母
     */
    public static boolean isLetterDigit(String str) {
        if (isEmpty(str)) return false;
        boolean isDigitTag = false;
        boolean isLetterTag = false;
        char[] ch = str.toCharArray();
        // Sets a flag for each kind of character seen. The pattern below then also forbids
        // anything outside ASCII letters and digits. Example: "abc123" gives true, "abc" gives
        // false.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(ch[i])) {
                isDigitTag = true;
            } else if (Character.isLetter(ch[i])) {
                isLetterTag = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";// 字符串由26个英文字母大小写或数字组成的字符串
        if (isDigitTag && isLetterTag && str.matches(regex)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断是否同时包含数字、小写字母和大写字母
     *
     * @param str
     * @return true包含 ，false不包含
     */
    public static boolean isContainAll(String str) {
        if (isEmpty(str)) return false;
        boolean isDigitTag = false;
        boolean isLowerCaseLetter = false;
        boolean isUpperCaseLetter = false;
        char[] ch = str.toCharArray();
        // All three kinds must appear and all characters must be ASCII alphanumerics. Example:
        // "Ab1" gives true, "ab1" gives false.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(ch[i])) {
                isDigitTag = true;
            } else if (Character.isLowerCase(ch[i])) {
                isLowerCaseLetter = true;
            } else if (Character.isUpperCase(ch[i])) {
                isUpperCaseLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";// 字符串由26个英文字母大小写或数字组成的字符串
        if (isDigitTag && isLowerCaseLetter && isUpperCaseLetter && str.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 密码至少包含数字、字母、指定符号中的两类
     *
     * @param password
     * @return 成立返回true
     */
    public static boolean isPassword(Context context, String password) {
        if (isEmpty(password)) return false;
        // count goes up once per category, the first time that category appears. Characters that
        // fit none of the three classes are skipped and do not cause a failure. Letters are tested
        // with Character.isLetter, so non-ASCII letters count as the letter class.
        boolean hasNumerical = false, hasAlphabetic = false, hasSymbolic = false;
        int count = 0;
        // The accepted symbols come from a string resource, which is why a Context is needed.
        String str = context.getString(R.string.password_role_symbol);
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                if (!hasNumerical) {
                    count++;
                }
                hasNumerical = true;
            } else if (Character.isLetter(password.charAt(i))) {
                if (!hasAlphabetic)
                    count++;
                hasAlphabetic = true;
            } else if (str.contains(String.valueOf(password.charAt(i)))) {
                if (!hasSymbolic)
                    count++;
                hasSymbolic = true;
            }
        }

        // Example: "abc123" gives count 2 (true), "abc" gives count 1 (false), and "abc!" gives
        // true only if "!" is in the symbol resource.
        return count >= 2;

    }


    /**
     * 验证密码的合法性 33~126
     *
     * @param pwd
     */
    public static void verificationPwd(String pwd) {
        // pwd must not be null. Each char code must be in 33..126, which is printable ASCII
        // without the space. The method returns nothing and only prints the outcome.
        char[] pwdArrayChar = pwd.toCharArray();
        boolean verification = true;
        for (int pwdInt : pwdArrayChar) {
            if (pwdInt < 33 || pwdInt > 126) {
                verification = false;
            }
        }
        if (verification) {
            System.out.println("验证通过");
        } else {
            System.out.println("有非法字符");
        }

    }

    /**
     * 格式化手机号码
     */
    public static String fomatTel(String user_tel) {
        if (isNotEmpty(user_tel)) {
            // Only 11-character values are split as 3-4-4, e.g. "13812345678" becomes
            // "138-1234-5678". Any other length, and blank input, comes back unchanged.
            if (user_tel.length() == 11) {
                String sub1 = user_tel.substring(0, 3);
                String sub2 = user_tel.substring(3, 7);
                String sub3 = user_tel.substring(7, 11);
                user_tel = sub1 + "-" + sub2 + "-" + sub3;
            }
        }
        return user_tel;
    }

    /**
     * 改变小数点后字体大小，钱数可用
     *
     * @param val
     * @return
     */
    public static SpannableString changTVsize(String val) {
        SpannableString msp = new SpannableString(val);
        if (val.contains(".")) {
            // The span covers everything from the first '.' to the end, so "12.50" shows ".50" at
            // 76% size. Text without a dot keeps one size.
            msp.setSpan(new RelativeSizeSpan(0.76f), val.indexOf("."), val.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return msp;
    }

    /*
    百分比保留2位小数
     */
    public static String perHold2Decimal(double num) {
        String s = "";
        try {
            // Pattern "0.00%" multiplies by 100 before formatting, so 0.1234 gives "12.34%".
            DecimalFormat df = new DecimalFormat("0.00%");
            s = df.format(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /*
   数字保留2位小数
    */
    public static String hold2Decimal(double num) {
        String s = "";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            s = df.format(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /*
   数字保留2位小数
    */
    public static String hold2Decimal(BigDecimal bigDecimal) {
        String s = "";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            // DecimalFormat.format rejects a null argument with an exception. That is caught here,
            // so null gives "".
            s = df.format(bigDecimal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /*
   数字保留2位小数
    */
    public static String hold2Decimal(String num) {
        String s = "";
        try {
            if (isNotEmpty(num)) {
                // A value that does not parse as a double throws inside the try, so "abc" gives ""
                // just like blank input.
                Double aDouble = Double.valueOf(num);
                DecimalFormat df = new DecimalFormat("0.00");
                s = df.format(aDouble);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /*
    数字保留小数（小数点后两位&&0自动去掉）
     */
    public static String holdDecimal(double num) {
        String s = "";
        // Casting truncates toward zero. A value with no fractional part prints as a plain
        // integer, e.g. 3.0 gives "3".
        int intVal = (int) num;
        //小数位是否为0
        if (num - intVal == 0) {
            s = intVal + "";
        } else {
            try {
                // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 2.50 gives
                // "2.5" and 3.456 gives "3.46".
                DecimalFormat df = new DecimalFormat("#.##");
                s = df.format(num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /*
    数字保留小数（小数点后两位&&0自动去掉）
     */
    public static String holdDecimal(BigDecimal num) {
        String s = "";
        if (null == num) return s;
        // The integer test uses the truncated int and the double value. Example: 3.00 gives "3"
        // and 2.50 gives "2.5".
        int intVal = num.intValue();
        //小数位是否为0
        if (num.doubleValue() - intVal == 0) {
            s = intVal + "";
        } else {
            try {
                DecimalFormat df = new DecimalFormat("#.##");
                s = df.format(num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /*
    数字保留小数（小数点后两位&&0自动去掉）
     */
    public static String holdDecimal(String num) {
        String s = "";
        try {
            if (isNotEmpty(num)) {
                Double aDouble = Double.valueOf(num);
                // Parses the text and delegates to holdDecimal(double), e.g. "3.10" gives "3.1".
                // Blank or unparsable text gives "".
                s = holdDecimal(aDouble);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /*
   先除以100，再保留小数（小数点后两位&&0自动去掉）
    */
    public static String holdDecimalByParking(double num) {
        String s = "";
        // The input is divided by 100 before rounding. Example: 1250 gives "12.5" and 1200 gives
        // "12".
        num = num / 100;
        int intVal = (int) num;
        //小数位是否为0
        if (num - intVal == 0) {
            s = intVal + "";
        } else {
            try {
                DecimalFormat df = new DecimalFormat("#.##");
                s = df.format(num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }


    /*
    格式化Decimal
     */
    public static String formatDecimal(double number) {
        String s = "";
        if (number == 0)
            s = "0.00";
        else {

            try {
                DecimalFormat myformat = new DecimalFormat();
                //整数部分每三位逗号分割
                myformat.applyPattern(",##0.00");
                s = myformat.format(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /*
   格式化Decimal
    */
    public static String formatDecimal(BigDecimal number) {
        String s = "";
        // number must not be null, because compareTo runs before the try block.
        if (number.compareTo(new BigDecimal(0)) == 0)
            s = "0.00";
        else {

            try {
                DecimalFormat myformat = new DecimalFormat();
                //整数部分每三位逗号分割
                myformat.applyPattern(",##0.00");
                s = myformat.format(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /*
  格式化Decimal（先除以100）
   */
    public static String formatDecimalDivide(BigDecimal number) {
        String s = "";
        if (number.compareTo(new BigDecimal(0)) == 0)
            s = "0.00";
        else {

            try {
                // Dividing by 100 always gives an exact decimal, so divide without a scale does
                // not throw here. Example: 123456 gives 1234.56 and then "1,234.56".
                BigDecimal bigDecimal = number.divide(new BigDecimal(100));
                DecimalFormat myformat = new DecimalFormat();
                //整数部分每三位逗号分割
                myformat.applyPattern(",##0.00");
                s = myformat.format(bigDecimal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /**
     * 按逗号分割
     *
     * @param str
     * @return
     */
    public static List<String> splitByComma(String str) {
        List<String> mList = new ArrayList<>();
        if (StringUtils.isNotEmpty(str)) {
            // String.split drops trailing empty pieces but keeps inner ones, e.g. "a,,b," gives
            // ["a","","b"]. Blank input gives an empty list.
            String[] maintainContent = str.split(",");
            if (maintainContent.length > 0) {
                mList.addAll(Arrays.asList(maintainContent));
            }
        }
        return mList;
    }

    /**
     * <正则表达式>
     * <判断包含的是否为数字>
     *
     * @param num 需要校验的数字
     * @return boolean 校验结果
     */
    public static boolean isNumber(String num) {
        String reg = "^[0-9]+(\\.[0-9]+)?$";

        // num must not be null. The value must be one or more digits with an optional fractional
        // part. Example: "12.5" gives true, while ".5", "-1" and "1." give false.
        return num.matches(reg);
    }

    /**
     * 按指定分割
     *
     * @param str
     * @param charStr
     * @return
     */
    public static List<String> splitByComma(String str, String charStr) {
        List<String> mList = new ArrayList<>();
        if (StringUtils.isNotEmpty(str)) {
            // charStr is a regular expression, so characters such as "." or "|" have to be escaped
            // to split on them literally.
            String[] maintainContent = str.split(charStr);
            if (maintainContent.length > 0) {
                for (int i = 0, len = maintainContent.length; i < len; i++) {
                    mList.add(maintainContent[i]);
                }
            }
        }
        return mList;
    }

    /**
     * <textView设置部分字段的颜色>
     * <p/>
     * 将每对 < 与 > 之间的文字设为指定颜色
     *
     * @param color
     * @param resources
     */
    public static SpannableStringBuilder setTvDifferentColor(int color, String resources) {
        SpannableStringBuilder builder = new SpannableStringBuilder(resources);
        if (StringUtils.isEmpty(resources) || !resources.contains("<") || !resources.contains(">")) {
            return builder;
        }
        int position = 0;
        // The search starts at index 0. The brackets themselves stay in the text; only the
        // characters between them are colored.
        setTvColor(builder, color, resources, position);

        return builder;
    }

    /**
     * Colors the first '<'…'>' pair found from position on, then recurses past that '>'. Example:
     * "a<bc>d<e>" colors "bc" (2..4) and then "e" (7..8). The recursion goes one level deeper per
     * pair.
     */
    private static void setTvColor(SpannableStringBuilder builder, int color, String resources, int position) {
        // 开始的位置
        int startPositon = resources.indexOf("<", position);
        // 结束的位置
        int endPositon = resources.indexOf(">", position);

        // Both indexes are searched from the same position. A '>' that comes before the next '<'
        // ends the scan: "x>y<z>" colors nothing.
        if (startPositon < 0 || endPositon < 0 || !(endPositon > startPositon)) {
            return;
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // SPAN_EXCLUSIVE_INCLUSIVE：在spanned前面输入的字符不产生效果，后面输入的字符产生效果
        builder.setSpan(colorSpan, startPositon + 1, endPositon, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        setTvColor(builder, color, resources, endPositon + 1);

    }

    /**
     * <格式化文本，并将传入的各个值设为指定颜色>
     *
     * @param resources
     */
    public static SpannableStringBuilder setTextViewDifferentColor(int color, String resources, Object... values) {
        String phoneStr = String.format(resources, values);
        int[] index = new int[values.length];
        SpannableStringBuilder builder = new SpannableStringBuilder(phoneStr);
        for (int i = 0, len = values.length; i < len; i++) {
            // Only the first occurrence of each value's text is colored. That match can fall
            // inside the fixed template text instead of the inserted value. Every value must be
            // non-null, because toString is called on it.
            index[i] = phoneStr.indexOf(values[i].toString());
            if (index[i] != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                builder.setSpan(colorSpan, index[i], index[i] + values[i].toString().length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 设置TextView 多处出现的同一文字为指定颜色
     *
     * @param color
     * @param resources
     * @param resultRawTxt
     */
    public static SpannableStringBuilder setTvDifferentColor(int color, String resources, String resultRawTxt) {
        SpannableStringBuilder style = null;
        try {
            style = new SpannableStringBuilder(resources);
            setDiffColor(color, style, resources, resultRawTxt, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return style;
    }

    /**
     * Colors every non-overlapping occurrence of resultRawTxt, searching again just past each
     * match. Example: "ab ab" with "ab" colors 0..2 and 3..5. Exceptions such as a null
     * resultRawTxt are caught, and the builder is returned without spans.
     */
    private static void setDiffColor(int color, SpannableStringBuilder style, String resources, String resultRawTxt, int startIndex) {
        try {
            int position = resources.indexOf(resultRawTxt, startIndex);
            if (position != -1) {
                style.setSpan(new ForegroundColorSpan(color), position, position + resultRawTxt.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                setDiffColor(color, style, resources, resultRawTxt, position + resultRawTxt.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取完整url地址
     *
     * @param map
     * @return
     */
    public static String getParamsUrl(Map<String, String> map) {
        String paramsUrl = "";
        if (map != null) {
            // Builds "?k1=v1&k2=v2" in the map's key iteration order. Keys and values are appended
            // as they are, with no URL encoding. A null or empty map gives "".
            Set set = map.keySet();
            StringBuffer buffer = null;
            for (Object aSet : set) {
                String key = (String) aSet;
                String value = map.get(key);
                if (buffer == null) {
                    buffer = new StringBuffer();
                    buffer.append("?");
                } else {
                    buffer.append("&");
                }
                buffer.append(key);
                buffer.append("=");
                buffer.append(value);
            }

            if (buffer != null)
                paramsUrl += buffer.toString();
        }
        return paramsUrl;
    }

    /**
     * 获取完整url地址
     *
     * @param map
     * @return
     */
    public static String getParamsUrl(HttpParams map) {
        String paramsUrl = "";
        if (map != null) {
            // Reads the urlParamsMap of the OkGo HttpParams. Only the first value of each key is
            // written, and a key with an empty list comes out as "key=".
            Set set = map.urlParamsMap.keySet();
            StringBuffer buffer = null;
            for (Object aSet : set) {
                String key = (String) aSet;
                List<String> values = map.urlParamsMap.get(key);
                if (buffer == null) {
                    buffer = new StringBuffer();
                    buffer.append("?");
                } else {
                    buffer.append("&");
                }
                buffer.append(key);
                buffer.append("=");
                if (values.size() > 0)
                    buffer.append(values.get(0));
            }
            if (buffer != null) {
                paramsUrl += buffer.toString();
            }
        }
        return paramsUrl;
    }

    public static String doEmptyHtml(String text) {
        String result = "";
        if (!StringUtils.isEmpty(text)) {
            // Html.fromHtml renders the markup to plain text. Each "\n\n" in the result then
            // becomes a single space.
            Spanned spanned = Html.fromHtml(text);
            String willShowText = spanned.toString();
            if (isNotEmpty(willShowText)) {
                result = willShowText.replace("\n\n", " ");
            }
        }
        return result;
    }

    public static String doHtml(String text) {
        String result = "";
        if (!StringUtils.isEmpty(text)) {
            if (isNotEmpty(text)) {
                // Real blank lines are collapsed first, and only then are literal backslash-n
                // sequences turned into newlines. Newlines made from escapes are therefore never
                // collapsed.
                result = text.replace("\n\n", "\n").replace("\\n", "\n");
            }
        }
        return result;
    }


    /**
     * <显示身份证前四位和后四位，中间以*代替>
     */
    public static String ellipsis(String id_card_no) {
        String Id = "";
        // id_card_no must not be null. At 8 or more characters, the first and last four are kept
        // around exactly five asterisks, whatever the length of the middle. Shorter input gives
        // "".
        if (id_card_no.length() >= 8) {
            String start = id_card_no.substring(0, 4);
            String end = id_card_no.substring(id_card_no.length() - 4, id_card_no.length());
            Id = start + "*****" + end;
        }
        return Id;
    }

    /**
     * 验证手机号是否合法
     *
     * @param phone 手机号
     * @return true 合法, false 非法
     */
    public static boolean isChinaPhoneLegal(String phone) throws PatternSyntaxException {
        boolean result;
        if (isEmpty(phone)) {
            // Besides returning a result, this shows a toast on blank or malformed input, so it is
            // meant for UI threads.
            ToastUtils.toast("请输入手机号码");
            result = false;
        } else {
            // Accepts exactly 11 digits starting with 1, e.g. "13812345678".
            String reg = "^1\\d{10}$";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(phone);
            if (!m.matches()) {
                ToastUtils.toast("请输入正确的手机号码");
            }
            result = (m.matches());
        }
        return result;
    }


    /**
     * 验证手机号是否合法
     *
     * @param phone 手机号
     * @return true 合法, false 非法
     */
    public static boolean isChinaPhoneLegalAll(String phone) throws PatternSyntaxException {
        boolean result;
//按号段校验前三位，验证11位
        if (isEmpty(phone)) {
            ToastUtils.toast("请输入手机号码");
            result = false;
        } else {
            // The first three characters are checked against the listed prefix groups, and exactly
            // eight digits must follow, for 11 characters in total. Toasts are shown as in
            // isChinaPhoneLegal.
            String reg = "^((13[0-9])|(14[1-8])|(15[^4])|(16[67])|(17[0-8])|(18[0-9])|(19[8-9]))\\d{8}$";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(phone);
            if (!m.matches()) {
                ToastUtils.toast("请输入正确的手机号码");
            }
            result = (m.matches());
        }
        return result;
    }

    /**
     * <正则表达式>
     * 校验邮箱地址
     *
     * @param email 邮箱地址
     * @return boolean 校验结果
     */
    public static boolean isEmail(String email) {
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

        // email must not be null. The pattern has a local part of letters, digits, '_', '-' or
        // '.', then '@', then dotted labels or a bracketed numeric prefix, ending in a 2–4 letter
        // or 1–3 digit suffix with an optional ']'.
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);

        return m.matches();
    }

    /*
  检查文件是否是视频文件
   */
    public static boolean isVideoFile(String filePath) {
        boolean fileIsRight = false;
        if (!StringUtils.isEmpty(filePath)) {
            // The suffix check is case-sensitive, so ".MP4" is not accepted.
            if (filePath.endsWith(".mp4")) {
                fileIsRight = true;
            } else if (filePath.endsWith(".avi")) {
                fileIsRight = true;
            }
        }
        return fileIsRight;
    }

    /*
    传入的车牌车架号判断长度，大于6位则中间加保密
     */
    public static String setConfidentialityNum(String inputNum) {
        String show_content = inputNum;
        if (isNotEmpty(inputNum)) {
            // Values longer than six characters keep their first three and last four characters
            // around "****", e.g. "ABC1234567" becomes "ABC****4567". Shorter values and blank
            // input come back unchanged.
            if (inputNum.length() > 6) {
                show_content = inputNum.substring(0, 3) + "****" + inputNum.substring(inputNum.length() - 4, inputNum.length());
            }
        }
        return show_content;
    }

    /**
     * 获取两个坐标点距离
     *
     * @param latitude1
     * @param longitude1
     * @param latitude2
     * @param longitude2
     * @return
     */
    public static double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double distance = 0;
        float[] results = new float[1];
        // Location.distanceBetween writes the distance in meters into results[0]. The value is
        // then cut down to whole meters before being returned as a double.
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        distance = (int) results[0];
        return distance;
    }

    /**
     * 获取格式化之后的距离（大于1000M返回KM）
     *
     * @param latitude1
     * @param longitude1
     * @param latitude2
     * @param longitude2
     * @return
     */
    public static String getFormatDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        String distanceUnit;
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        // From 1000 m up, the meters are divided by 1000 and formatted by holdDecimal, so 1534.7
        // gives "1.53km" and 2000 gives "2km". Below that, whole meters are used, e.g. 850.9 gives
        // "850m".
        if (results[0] >= 1000f) {
            float distance = results[0] / 1000f;
            distanceUnit = holdDecimal(distance) + "km";
        } else {
            distanceUnit = (int) results[0] + "m";
        }
        return distanceUnit;
    }


    /*
    获取车牌参数loginService格式
     */
    public static String getCarNameParams(String input_car_name) {
        String car_name;
        if (isEmpty(input_car_name)) {
            car_name = "";
        } else {
            // After '-' is removed, a '-' is inserted after the first two characters unless a '·'
            // is present. Example: "粤B12345" becomes "粤B-12345". The stripped value needs at least
            // two characters, or substring throws.
            car_name = input_car_name.replace("-", "");

            StringBuilder sb = new StringBuilder();
            if (!car_name.contains("·")) {
                sb.append(car_name.substring(0, 2)).append("-");
                sb.append(car_name.substring(2));
                car_name = sb.toString();
            }
        }
        return car_name;
    }

    /*
    获取车牌界面展示格式
     */
    public static String getShowCarName(String input_car_name) {
        String car_name;
        if (isEmpty(input_car_name)) {
            car_name = "";
        } else if (input_car_name.length() < 2) {
            car_name = "";
        } else {
            car_name = input_car_name.replace("-", "");
            StringBuilder sb = new StringBuilder();
            if (!car_name.contains("·")) {
                // A '·' goes after the first two characters unless one is already there. Example:
                // "粤B-12345" becomes "粤B·12345".
                sb.append(car_name.substring(0, 2)).append("·");
                sb.append(car_name.substring(2));
                car_name = sb.toString();
            }

        }
        return car_name;
    }

    /*
    获取车牌默认展示格式
     */
    public static String getCarName(String input_car_name) {
        // Strips both separators, so "粤B·12345" and "粤B-12345" both become "粤B12345".
        return isEmpty(input_car_name) ? "" : input_car_name.replace("-", "").replace("·", "");
    }


    /*
    editText设置文本并且将光标置于文字结尾
     */
    public static void setTextSelection(EditText view, String msg) {
        // Blank or whitespace-only text leaves the field unchanged. Otherwise the cursor is placed
        // after the last character.
        if (isEmpty(msg)) {
            return;
        }
        view.setText(msg);
        view.setSelection(msg.length());
    }

    /**
     * Time of the last click that was let through. It is shared by every caller of isFastClick and
     * starts at 0, so the first call always returns false.
     */
    private static long lastClickTime;//防重复点击

    /**
     * 快速点击
     *
     * @return
     */
    public static boolean isFastClick() {
        boolean flag;
        long curClickTime = System.currentTimeMillis();
        // A click within 2000 ms of the last accepted click is reported as fast. lastClickTime is
        // not updated in that case, so the window counts from the accepted click and not from the
        // rejected ones.
        if ((curClickTime - lastClickTime) < 2000) {
            flag = true;
            ZLLogger.debug("快速点击---------");
        } else {
            flag = false;
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /*
    验证是否是图片
     */
    public static boolean checkImgFile(String filePath) {
        boolean isImg = false;
        if (!isEmpty(filePath)) {
            // The suffix checks are case-sensitive, so ".PNG" is not seen as an image.
            if (filePath.endsWith(".png")
                    || filePath.endsWith(".jpg")
                    || filePath.endsWith(".jpeg")
                    || filePath.endsWith(".png")) {
                isImg = true;
            }
        }
        return isImg;
    }

    /**
     * 格式化授权信息电话号码
     */
    public static String formatAuthTel(String userTel) {
        if (!isEmpty(userTel)) {
            int len = userTel.length();
            try {
                // At 11 characters, the first three and last four are kept, e.g. "13812345678"
                // becomes "138****5678". At 7–10 characters, characters 3 and 4 become "**", e.g.
                // "1234567" becomes "123**67". Other lengths come back unchanged, and null or
                // blank input gives "".
                if (len == 11) {
                    String sub1 = userTel.substring(0, 3);
                    String sub2 = userTel.substring(len - 4, len);
                    userTel = sub1 + "****" + sub2;
                } else if (len < 11 && len > 6) {
                    String sub1 = userTel.substring(0, 3);
                    String sub2 = userTel.substring(5, len);
                    userTel = sub1 + "**" + sub2;
                }
            } catch (Exception e) {

            }

        } else {
            userTel = "";
        }
        return userTel;
    }

    public static SpannableString getImageSpan(Context context,String showText) {
        // A trailing space is appended so the image span has one character of its own to replace.
        SpannableString ss = new SpannableString(showText+" ");
        int len = ss.length();
        Drawable d = ContextCompat.getDrawable(context, R.mipmap.self_employed);
        if(d != null){
            // A Drawable's bounds start out empty, so they are set to the intrinsic size before it
            // is wrapped in a span.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            CenterAlignImageSpan span= new CenterAlignImageSpan(d);
            ss.setSpan(span,len - 1,len ,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return  ss;
    }


    /**
     * 获取url？后面的参数
     *
     * @param hrefurl
     * @return
     */
    private static String truncateUrlPage(String hrefurl) {
        String strAllParam = null;
        // The loop keeps the last piece after a '?', so "a?b?c" gives "c". With no '?', or with
        // only "a?" (split drops the trailing empty piece), the result is null.
        String[] arrSplit = hrefurl.split("[?]");
        if (hrefurl.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }
        return strAllParam;

    }

    /**
     * 截取url参数
     *
     * @param URL
     * @return
     */
    public static Map<String, String> urlSplit(String URL) {
        Map<String, String> mapRequest = new HashMap<>();
        String strUrlParam = truncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        // Pairs are split on '&' and then on '='. Only the first two pieces are used, so "t=x=y"
        // maps t to "x". A key without a value maps to "". Later duplicate keys overwrite earlier
        // ones, and nothing is URL-decoded. Example: "p?a=1&b=&c" gives {a=1, b="", c=""}.
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值设为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }
}
