/*
 * Keeps keys sorted in parallel key and value arrays whose capacity is fixed at construction, so
 * lookups can use binary search. rank finds either a key's index or the index where it would be
 * inserted. get and put both call rank and then check whether the key at that index equals the
 * given key. put keeps the order by shifting every larger entry one slot to the right.
 */
package com.lanvalin.searching;

public class BinarySearchSymbolTable<Key extends Comparable<Key>, Value> {

    //************************************* Instance Variables **********************************************************

    private Key [] keys;
    private Value [] values;
    private int size;

    //******************************************* Constructor ***********************************************************

    public BinarySearchSymbolTable(int capacity) {
        this.keys = (Key []) new Comparable[capacity];
        this.values = (Value []) new Object[capacity];
    }

    //**************************************** Instance Methods *********************************************************

    public int getSize() {
        return this.size;
    }

    public Value get(Key key) {
        if (this.isEmpty()) return null;
        int i = rank(key);
        if (i < this.size && this.keys[i].compareTo(key) == 0) return this.values[i];
        else return null;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Binary search over the first size keys. When the key is absent, low ends at the insertion
     * point. Example: keys B, D, F and rank(E): mid 1 (D) moves low to 2, mid 2 (F) moves high to
     * 1, and the method returns 2.
     */
    public int rank(Key key) {
        int low = 0, high = this.size - 1;
        while (low <= high) {
            int mid = low + (high - low) / 2;
            int comparison = key.compareTo(keys[mid]);
            if (comparison < 0) high = mid - 1;
            else if (comparison > 0) low = mid + 1;
            else return mid;
        }
        return low;
    }

    public void put(Key key, Value value) {
        int i = this.rank(key);
        if (i < this.size && this.keys[i].compareTo(key) == 0) {
            this.values[i] = value;
            return;
        } else {
            // Shifts from the end backwards so that no entry is overwritten before it moves.
            // Example: inserting E at index 2 into B, D, F moves F to index 3.
            for (int j = this.size; j > i; j--) {
                this.keys[j] = this.keys[j - 1];
                this.values[j] = this.values[j - 1];
            }
            this.keys[i] = key;
            this.values[i] = value;
            this.size++;
        }
    }
}
