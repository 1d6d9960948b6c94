package com.zenbevio.secure.customize.tc58.widget;

/**
 * 手势密码九宫格中的一格
 */
public final class Cell {
    final int row;
    final int column;

    Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
