/*
 * Holds the paging position of a search result kept in the session: a page size (limit) starting
 * at 50, a row offset starting at 0, and the total row count.
 */
package net.melrivo.commons.lang;

import java.io.Serializable;

/**
 * 検索結果のページ位置。セッションに保持される。
 */
public class Pager implements Serializable {

    /**
     * The setters check no ranges, so a zero or negative limit is stored as given.
     */
    private int limit = 50;
    private int offset = 0;
    private int rowCount = 0;

    public int getLimit() {
        return limit;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(final int rowCount) {
        this.rowCount = rowCount;
    }
}
