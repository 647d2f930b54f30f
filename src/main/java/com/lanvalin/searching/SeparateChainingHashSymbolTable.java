/*
 * Hash symbol table built from a fixed number of buckets, each a SequentialSearchSymbolTable. get,
 * put and delete hash the key to one bucket and delegate to it. The bucket count is set in the
 * constructor, 997 by default, and no method here changes it.
 */
package com.lanvalin.searching;

public class SeparateChainingHashSymbolTable<Key, Value> {

    private static final int INITIAL_CAPACITY = 4;
    private int numberOfKeyValuePairs;
    private SequentialSearchSymbolTable<Key, Value> sequentialSearchSymbolTables[];
    private int size;

    public SeparateChainingHashSymbolTable() {
        this(997);
    }

    public SeparateChainingHashSymbolTable(int size) {
        this.size = size;
        sequentialSearchSymbolTables = (SequentialSearchSymbolTable<Key, Value>[]) new SequentialSearchSymbolTable[size];
        for (int index = 0; index < size; index++) {
            sequentialSearchSymbolTables[index] = new SequentialSearchSymbolTable<Key, Value>();
        }
    }

    private int hash(Key key) {
        // Masking clears the sign bit, so the index is in [0, size) even for negative hash codes.
        // With 997 buckets, Integer key 1000 goes to bucket 3.
        return (key.hashCode() & 0x7fffffff) % size;
    }

    public Value get(Key key) {
        return sequentialSearchSymbolTables[hash(key)].get(key);
    }

    public void put(Key key, Value value) {
        sequentialSearchSymbolTables[hash(key)].put(key, value);
    }

    public void delete(Key key) {
        int index = hash(key);
        // The counter only drops if the bucket reports the key present.
        if (sequentialSearchSymbolTables[index].contains(key)) {
            numberOfKeyValuePairs--;
        }
        sequentialSearchSymbolTables[index].delete(key);
    }
}
