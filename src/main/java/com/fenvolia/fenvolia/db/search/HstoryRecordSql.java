/*
 * Holds one nullable string, the only column HstoryRecordSqlDao stores; with no id field, an
 * instance carries no link to its table row.
 */
package com.fenvolia.fenvolia.db.search;

public class HstoryRecordSql {
    private String hstoryrecordsql;


    public HstoryRecordSql(String hstoryrecordsql) {
        this.hstoryrecordsql = hstoryrecordsql;
    }

    public HstoryRecordSql() {
    }

    public String getHstoryrecordsql() {
        return hstoryrecordsql;
    }

    public void setHstoryrecordsql(String hstoryrecordsql) {
        this.hstoryrecordsql = hstoryrecordsql;
    }
}
