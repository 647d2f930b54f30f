/*
 * Hash symbol table using open addressing with linear probing: a key hashes to a slot, and
 * collisions step forward one slot at a time, wrapping at the end. The table doubles before it
 * becomes half full, so an empty slot always ends a probe. get stops at the first empty slot,
 * which is why delete reinserts the rest of a cluster. A null result from get means absent, and
 * contains relies on this.
 */
package com.lanvalin.searching;

public class LinearProbingHashSymbolTable<Key, Value>{

    //******************************************* Instance Variables ****************************************************

    private Key [] keys;
    private Value [] values;
    /**
     * Length of both arrays, not the number of pairs; it starts at 16 and doubles.
     */
    private int size = 16;
    private int numberOfKeyValuePairs;

    //******************************************** Constructor ***********************************************************

    public LinearProbingHashSymbolTable() {
        keys = (Key []) new Object[size];
        values = (Value []) new Object[size];
    }

    //******************************************* Instance Methods ******************************************************

    private int hash(Key key) {
        // Clearing the sign bit keeps the remainder non-negative; for example, a hash code of -1
        // gives 0x7fffffff % 16 = 15.
        return (key.hashCode() & 0x7fffffff) % size;
    }

    public void put(Key key, Value value) {
        // Example: when 8 pairs already occupy 16 slots, the next put doubles the table to 32
        // first, even if it only updates an existing key.
        if (numberOfKeyValuePairs >= (size / 2)) resize(2 * size);
        int i;
        for (i = hash(key); keys[i] != null; i = (++i) % size) {
            if (keys[i].equals(key)) {
                values[i] = value;
                return;
            }
        }
        keys[i] = key;
        values[i] = value;
        numberOfKeyValuePairs++;
    }

    public Value get(Key key) {
        for (int i = hash(key); keys[i] != null; i = (++i) % size) {
            if (keys[i].equals(key)) return values[i];
        }
        return null;
    }

    public void delete(Key key) {
        // A key stored with a null value counts as absent here and is left in place.
        if (!contains(key)) return;
        int i = hash(key);
        while (!key.equals(keys[i])) {
            i = (++i) % size;
        }
        keys[i] = null;
        values[i] = null;
        i = (++i) % size;
        // Reinsert the rest of the cluster so later lookups are not cut off by the gap
        while (keys[i] != null) {
            Key keyToRehash = keys[i];
            Value valueToRehash = values[i];
            keys[i] = null;
            values[i] = null;
            // Balances the increment that put makes when it places the key again. The count is
            // already below size/2 here, so put never resizes during this loop.
            numberOfKeyValuePairs--;
            put(keyToRehash, valueToRehash);
            i = (++i) % size;
        }
        // Accounts for the pair that was actually removed.
        numberOfKeyValuePairs--;
    }

    public boolean contains(Key key) {
        return get(key) != null;
    }

    private void resize(int newSize) {
        Key [] oldKeys = keys;
        Value [] oldValues = values;
        // Slots depend on size, so every pair has to be placed again.
        size = newSize;
        keys = (Key []) new Object[size];
        values = (Value []) new Object[size];
        // put counts each pair again as it places it by its hash in the new size.
        numberOfKeyValuePairs = 0;
        for (int i = 0; i < oldKeys.length; i++) {
            if (oldKeys[i] != null) put(oldKeys[i], oldValues[i]);
        }
    }
}
