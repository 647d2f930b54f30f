/*
 * Unbalanced binary search tree symbol table in which each node caches how many nodes its subtree
 * holds. Each public method starts at the root and recurses through a private overload. put and
 * delete return the possibly new subtree root, and the caller stores it back into the parent link.
 * Counts are recomputed on the way back up. Accessors for the root and for a node's child keys and
 * values let a caller walk the tree by key.
 */
package com.lanvalin.searching;

public class BinarySearchTreeSymbolTable<Key extends Comparable<Key>, Value> {

    //********************************************* Inner Class *********************************************************

    private class Node {
        private Key key;
        private Value value;
        private Node left;
        private Node right;
        /**
         * Nodes in the subtree rooted here, this one included; put, delete and deleteMin refresh
         * it on every node of the path they change.
         */
        private int numberOfNodesInSubtree;

        public Node(Key key, Value value, int numberOfNodesInSubtree) {
            this.key = key;
            this.value = value;
            this.numberOfNodesInSubtree = numberOfNodesInSubtree;
        }
    }

    //******************************************* Instance Variables ****************************************************

    private Node root;

    //************************************************ Constructor ******************************************************

    public BinarySearchTreeSymbolTable() {
        this.root = null;
    }

    //******************************************* Instance Methods ******************************************************

    public int size() {
        return this.size(this.root);
    }

    private int size(Node root) {
        // An empty subtree counts as zero, so callers can add child sizes without null checks.
        return (root == null) ?0 :root.numberOfNodesInSubtree;
    }

    public Value get(Key key) {
        return this.get(this.root, key);
    }

    /**
     * Descends left or right by comparison and returns null at a missing link. A key stored with a
     * null value looks the same as an absent key.
     */
    public Value get(Node root, Key key) {
        if (null == root) return null;
        int comparison = key.compareTo(root.key);
        if (comparison < 0) return this.get(root.left, key);
        else if (comparison > 0) return this.get(root.right, key);
        else return root.value;
    }

    public void put(Key key, Value value) {
        this.root = this.put(this.root, key, value);
    }

    /**
     * A new key becomes a leaf at the null link where the search ends, created with count 1. An
     * existing key only has its value replaced, so the tree's shape is unchanged.
     */
    private Node put(Node root, Key key, Value value) {
        if (root == null) return new Node(key, value, 1);
        int comparison = key.compareTo(root.key);
        if (comparison < 0) root.left = this.put(root.left, key, value);
        else if (comparison > 0) root.right = this.put(root.right, key, value);
        else root.value = value;
        // Runs for every node on the search path, so each ancestor's count includes a newly added
        // leaf.
        root.numberOfNodesInSubtree = this.size(root.left) + this.size(root.right) + 1;
        return root;
    }

    public boolean isEmpty() {
        return (root == null);
    }

    public int height() {
        return this.height(this.root);
    }

    private int height(Node root) {
        // Counts nodes, not edges, on the longest root-to-leaf path: an empty tree gives 0 and a
        // single node gives 1.
        return (null == root) ?0 :Math.max(this.height(root.left), this.height(root.right)) + 1;
    }

    public Key getLeftChildKey(Key key) {
        Node node = this.getNode(key);
        // Returns null both when the key is absent and when the node has no left child.
        return (null == node || null == node.left) ?null :node.left.key;
    }

    public Key getRightChildKey(Key key) {
        Node node = this.getNode(key);
        return (null == node || null == node.right) ?null :node.right.key;
    }

    public Value getLeftChildValue(Key key) {
        Node node = this.getNode(key);
        return (null == node || null == node.left) ?null :node.left.value;
    }

    public Value getRightChildValue(Key key) {
        Node node = this.getNode(key);
        return (null == node || null == node.right) ?null :node.right.value;
    }

    private Node getNode(Key key) {
        return this.getNode(this.root, key);
    }

    private Node getNode(Node root, Key key) {
        if (null == root) return null;
        int comparison = key.compareTo(root.key);
        if (comparison < 0) return this.getNode(root.left, key);
        else if (comparison > 0) return this.getNode(root.right, key);
        else return root;
    }

    public Key getRootKey() {
        return (null == this.root) ?null :this.root.key;
    }

    public Value getRootValue() {
        return (null == this.root) ?null :this.root.value;
    }

    public void delete(Key key) {
        this.root = this.delete(this.root, key);
    }

    /**
     * A node with at most one child is removed by returning its other child to the parent. A node
     * with two children is replaced by the smallest node of its right subtree. Example: deleting 5
     * with left 3 and right 8, where 8 has left 7: min gives 7, deleteMin on the 8 subtree returns
     * 8 with no left child, and 7 takes 8 as its right child and 3 as its left.
     */
    private Node delete(Node root, Key key) {
        if (null == root) return null;
        int comparison = key.compareTo(root.key);
        if (comparison < 0) root.left = this.delete(root.left, key);
        else if (comparison > 0) root.right = this.delete(root.right, key);
        else {
            // Returns before the recount below; the child being promoted already carries its own
            // correct count.
            if (null == root.right) return root.left;
            if (null == root.left) return root.right;
            Node nodeToReplace = root;
            root = this.min(root.right);
            // Reads the old node's right link, because root now refers to the successor.
            root.right = this.deleteMin(nodeToReplace.right);
            root.left = nodeToReplace.left;
        }
        root.numberOfNodesInSubtree = this.size(root.left) + this.size(root.right) + 1;
        return root;
    }

    public Key min() {
        // Requires a non-empty tree, since min reads the left link of the node it is given.
        return this.min(this.root).key;
    }

    private Node min(Node root) {
        return (root.left == null) ?root :this.min(root.left);
    }

    private Node deleteMin(Node root) {
        // The leftmost node is removed by handing its right subtree to its parent.
        if (root.left == null) return root.right;
        root.left = this.deleteMin(root.left);
        root.numberOfNodesInSubtree = this.size(root.left) + this.size(root.right) + 1;
        return root;
    }
}
