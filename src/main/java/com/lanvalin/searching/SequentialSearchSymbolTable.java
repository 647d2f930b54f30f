/*
 * Unordered symbol table kept as a singly linked list of key-value nodes. get and put scan from
 * the head using equals(). New keys are pushed onto the head. delete rebuilds the links
 * recursively, and contains is answered through get.
 */
package com.lanvalin.searching;

public class SequentialSearchSymbolTable<Key, Value> {

    private Node first;

    private class Node {

        Key key;
        Value value;
        Node next;

        public Node(Key key, Value value, Node next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }

    public Value get(Key key) {
        for (Node current = first; current != null; current = current.next) {
            if (key.equals(current.key)) {
                return current.value;
            }
        }
        return null;
    }

    public void put(Key key, Value value) {
        for (Node current = first; current != null; current = current.next) {
            // An existing key has its value replaced in place, so each key has at most one node.
            if (key.equals(current.key)) {
                current.value = value;
                return;
            }
        }
        first = new Node(key, value, first);
    }

    public void delete(Key key) {
        first = delete(first, key);
    }

    /**
     * Returns the head of the list with the first matching node unlinked. The recursion depth
     * equals the match's position, or the list length if nothing matches.
     */
    private Node delete(Node node, Key key) {
        if (node == null) {
            return null;
        }
        if (key.equals(node.key)) {
            return node.next;
        }
        node.next = delete(node.next, key);
        return node;
    }

    public boolean contains(Key key) {
        // A key whose stored value is null reads as absent here.
        return get(key) != null;
    }
}
