package com.zenbevio.secure.customize.tc58.widget;

import java.util.List;

public final class LLLockPatternUtils {

    /**
     * 手势转成提交的字符串：按经过顺序，每格记为 1-9
     */
    public static String patternToString(List<Cell> pattern) {
        StringBuilder signs = new StringBuilder();
        for (Cell cell : pattern) {
            signs.append(cell.row * 3 + cell.column + 1);
        }
        return signs.toString();
    }
}
