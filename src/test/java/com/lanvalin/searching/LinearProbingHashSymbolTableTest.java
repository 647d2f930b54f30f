package com.lanvalin.searching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LinearProbingHashSymbolTableTest {

    private final LinearProbingHashSymbolTable<Integer, String> table = new LinearProbingHashSymbolTable<>();

    // The probe loop never ends once the table is full, so a table that does not grow times out.
    @Test(timeout = 10000)
    public void putGrowsTheTableAndReplacesValues() {
        for (int key = -50; key <= 50; key++) table.put(key, "v" + key);
        table.put(-7, "replaced");
        for (int key = -50; key <= 50; key++) assertEquals(key == -7 ? "replaced" : "v" + key, table.get(key));
    }

    @Test
    public void deleteFromTheMiddleOfAClusterLeavesTheOthersFound() {
        // 0, 1024 and 2048 share slot 0 and 1 is pushed behind them, so all four form one run.
        table.put(0, "a");
        table.put(1024, "b");
        table.put(1, "c");
        table.put(2048, "d");
        table.delete(1024);
        assertNull(table.get(1024));
        assertEquals("a", table.get(0));
        assertEquals("c", table.get(1));
        assertEquals("d", table.get(2048));
    }
}
