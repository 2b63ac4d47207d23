/*
 * Reformats a JSON string in a single character pass, adding line breaks and four-space
 * indentation around brackets and commas while copying string literals unchanged. A flag tracks
 * whether the scan is inside a quoted string, and a level counter sets how deep each new line is
 * indented.
 */
package com.solnevex.library.utils;

/**
 * 说明：把 JSON 字符串排成缩进格式，便于日志查看。
 */
public class JsonFormat {

    private static final String INDENT = "    ";

    /**
     * 按 { } [ ] , 换行缩进；字符串里的这些符号原样保留。null 返回 ""。
     */
    public static String format(String json) {
        if (json == null) return "";
        StringBuilder sb = new StringBuilder();
        int level = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                // Copies the escaped character too, so an escaped quote inside a string does not
                // end it.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    level++;
                    indent(sb, level);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Level drops before indenting so the closing bracket lines up with its
                    // opener; extra closing brackets can make level negative, and indent then
                    // writes nothing.
                    level--;
                    indent(sb, level);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    indent(sb, level);
                    break;
                case ':':
                    sb.append(": ");
                    break;
                default:
                    // Whitespace outside strings is dropped, so existing formatting is replaced
                    // rather than doubled. For example, [1, 2] becomes four lines: [, four spaces
                    // then 1 and a comma, four spaces then 2, and ].
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    private static void indent(StringBuilder sb, int level) {
        for (int i = 0; i < level; i++) {
            sb.append(INDENT);
        }
    }
}
