/*
 * Checks the left-leaning red-black rules of RedBlackBinarySearchTreeSymbolTable from outside,
 * using only its key, child and link-colour queries.
 */
package com.lanvalin.searching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RedBlackBinarySearchTreeSymbolTableTest {

    private final RedBlackBinarySearchTreeSymbolTable<Integer, String> tree = new RedBlackBinarySearchTreeSymbolTable<>();

    @Test
    public void ascendingPutsAndDeletesKeepTheTreeBalanced() {
        int n = 1000;
        // Ascending keys would give a plain binary search tree a height of 1000; the bound checked
        // here allows at most 19, as 2 times log2(1001) is about 19.9.
        for (int key = 1; key <= n; key++) tree.put(key, "v" + key);
        assertBalanced(n);

        for (int key = 1; key <= n; key += 2) tree.delete(key);
        // An absent key changes nothing.
        tree.delete(n + 1);
        for (int key = 1; key <= n; key++) {
            if (key % 2 == 0) assertEquals("v" + key, tree.get(key));
            else assertNull(tree.get(key));
        }
        assertBalanced(n / 2);

        for (int key = 2; key <= n; key += 2) tree.delete(key);
        assertTrue(tree.isEmpty());
        assertEquals(0, tree.height());
    }

    @Test
    public void linkColoursFollowTheRules() {
        // Trace: 15 gives 10 two red children, and the flip turns 5 and 15 black; 7 then gives 5
        // two red children, whose flip turns the link to 5 red and the links to 3 and 7 black.
        for (int key : new int[] {10, 5, 15, 3, 7}) tree.put(key, "v" + key);
        assertEquals(10, (int) tree.getRootKey());
        assertTrue(tree.getLeftChildColor(10));
        assertFalse(tree.getRightChildColor(10));
        assertFalse(tree.getLeftChildColor(5));
        assertFalse(tree.getRightChildColor(5));
        assertEquals(3, (int) tree.getLeftChildKey(5));
        assertEquals(7, (int) tree.getRightChildKey(5));
        assertFalse(tree.hasLeftChild(15));
        assertFalse(tree.hasRightChild(15));
    }

    private void assertBalanced(int n) {
        assertTrue(tree.height() <= 2 * Math.log(n + 1) / Math.log(2));
        // The root has no incoming link, so it starts as black.
        blackHeight(tree.getRootKey(), false);
    }

    /** Checks the rules below key and returns the black links on each path down from it. */
    private int blackHeight(Integer key, boolean red) {
        if (key == null) return 0;
        assertFalse("red right link at " + key, tree.getRightChildColor(key));
        boolean leftRed = tree.getLeftChildColor(key);
        assertFalse("two red links in a row at " + key, red && leftRed);
        int left = blackHeight(tree.getLeftChildKey(key), leftRed);
        // Right links were just checked to be black, so false is passed.
        int right = blackHeight(tree.getRightChildKey(key), false);
        assertEquals("black height at " + key, left, right);
        // A red link into key adds no black link; for a leaf reached by a black link this gives 1.
        return left + (red ? 0 : 1);
    }
}
