package com.lanvalin.searching;

/**
 * Left-leaning red-black binary search tree. Each node keeps the colour of the link from its
 * parent: red links lean left, no node has two red links, and every path from the root to an
 * empty link crosses the same number of black links, so the height stays logarithmic.
 */
public class RedBlackBinarySearchTreeSymbolTable<Key extends Comparable<Key>, Value> {

    //********************************************* Inner Class *********************************************************

    private static final boolean RED = true;
    private static final boolean BLACK = false;

    private class Node {
        private Key key;
        private Value value;
        private Node left;
        private Node right;
        private int numberOfNodesInSubtree;
        private boolean color;

        public Node(Key key, Value value, int numberOfNodesInSubtree, boolean color) {
            this.key = key;
            this.value = value;
            this.numberOfNodesInSubtree = numberOfNodesInSubtree;
            this.color = color;
        }
    }

    //******************************************* Instance Variables ****************************************************

    private Node root;

    //************************************************ Constructor ******************************************************

    public RedBlackBinarySearchTreeSymbolTable() {
        this.root = null;
    }

    //******************************************* Instance Methods ******************************************************

    private int size(Node root) {
        return (root == null) ?0 :root.numberOfNodesInSubtree;
    }

    private boolean isRed(Node node) {
        // Empty links are black.
        return (null != node) && node.color == RED;
    }

    public boolean isEmpty() {
        return (root == null);
    }

    public Value get(Key key) {
        Node node = this.getNode(key);
        return (null == node) ?null :node.value;
    }

    private Node getNode(Key key) {
        Node node = this.root;
        while (null != node) {
            int comparison = key.compareTo(node.key);
            if (comparison < 0) node = node.left;
            else if (comparison > 0) node = node.right;
            else return node;
        }
        return null;
    }

    public void put(Key key, Value value) {
        this.root = this.put(this.root, key, value);
        this.root.color = BLACK;
    }

    /**
     * A new key joins its leaf by a red link; the way back up restores the rules.
     */
    private Node put(Node root, Key key, Value value) {
        if (root == null) return new Node(key, value, 1, RED);
        int comparison = key.compareTo(root.key);
        if (comparison < 0) root.left = this.put(root.left, key, value);
        else if (comparison > 0) root.right = this.put(root.right, key, value);
        else root.value = value;
        return this.balance(root);
    }

    public void delete(Key key) {
        if (null == this.getNode(key)) return;
        // The root is made red so that the search path can borrow from it.
        if (!this.isRed(this.root.left) && !this.isRed(this.root.right)) this.root.color = RED;
        this.root = this.delete(this.root, key);
        if (!this.isEmpty()) this.root.color = BLACK;
    }

    /**
     * Keeps the current node or one of its left children red on the way down, so the node removed
     * at the bottom is never a lone black one.
     */
    private Node delete(Node root, Key key) {
        if (key.compareTo(root.key) < 0) {
            if (!this.isRed(root.left) && !this.isRed(root.left.left)) root = this.moveRedLeft(root);
            root.left = this.delete(root.left, key);
        } else {
            if (this.isRed(root.left)) root = this.rotateRight(root);
            if (key.compareTo(root.key) == 0 && null == root.right) return null;
            if (!this.isRed(root.right) && !this.isRed(root.right.left)) root = this.moveRedRight(root);
            if (key.compareTo(root.key) == 0) {
                // The smallest node of the right subtree takes this node's place.
                Node min = this.min(root.right);
                root.key = min.key;
                root.value = min.value;
                root.right = this.deleteMin(root.right);
            } else {
                root.right = this.delete(root.right, key);
            }
        }
        return this.balance(root);
    }

    private Node min(Node root) {
        return (root.left == null) ?root :this.min(root.left);
    }

    private Node deleteMin(Node root) {
        if (root.left == null) return null;
        if (!this.isRed(root.left) && !this.isRed(root.left.left)) root = this.moveRedLeft(root);
        root.left = this.deleteMin(root.left);
        return this.balance(root);
    }

    private Node rotateLeft(Node node) {
        Node child = node.right;
        node.right = child.left;
        child.left = node;
        child.color = node.color;
        node.color = RED;
        child.numberOfNodesInSubtree = node.numberOfNodesInSubtree;
        node.numberOfNodesInSubtree = this.size(node.left) + this.size(node.right) + 1;
        return child;
    }

    private Node rotateRight(Node node) {
        Node child = node.left;
        node.left = child.right;
        child.right = node;
        child.color = node.color;
        node.color = RED;
        child.numberOfNodesInSubtree = node.numberOfNodesInSubtree;
        node.numberOfNodesInSubtree = this.size(node.left) + this.size(node.right) + 1;
        return child;
    }

    private void flipColors(Node node) {
        node.color = !node.color;
        node.left.color = !node.left.color;
        node.right.color = !node.right.color;
    }

    /**
     * With node red and both its children black, makes node.left or one of its children red.
     */
    private Node moveRedLeft(Node node) {
        this.flipColors(node);
        if (this.isRed(node.right.left)) {
            node.right = this.rotateRight(node.right);
            node = this.rotateLeft(node);
            this.flipColors(node);
        }
        return node;
    }

    /**
     * With node red and both node.right and node.right.left black, makes node.right or one of its
     * children red.
     */
    private Node moveRedRight(Node node) {
        this.flipColors(node);
        if (this.isRed(node.left.left)) {
            node = this.rotateRight(node);
            this.flipColors(node);
        }
        return node;
    }

    /**
     * Restores the rules at node: a right-leaning red link turns left, two red links in a row
     * turn into a node with two red children, and those split upward.
     */
    private Node balance(Node node) {
        if (this.isRed(node.right) && !this.isRed(node.left)) node = this.rotateLeft(node);
        if (this.isRed(node.left) && this.isRed(node.left.left)) node = this.rotateRight(node);
        if (this.isRed(node.left) && this.isRed(node.right)) this.flipColors(node);
        node.numberOfNodesInSubtree = this.size(node.left) + this.size(node.right) + 1;
        return node;
    }

    public int height() {
        return this.height(this.root);
    }

    private int height(Node root) {
        // An empty tree has height 0 and a single node has height 1.
        return (null == root) ?0 :Math.max(this.height(root.left), this.height(root.right)) + 1;
    }

    public Key getRootKey() {
        return (null == this.root) ?null :this.root.key;
    }

    public boolean hasLeftChild(Key key) {
        return null != this.getLeftChildKey(key);
    }

    public boolean hasRightChild(Key key) {
        return null != this.getRightChildKey(key);
    }

    public Key getLeftChildKey(Key key) {
        Node node = this.getNode(key);
        return (null == node || null == node.left) ?null :node.left.key;
    }

    public Key getRightChildKey(Key key) {
        Node node = this.getNode(key);
        return (null == node || null == node.right) ?null :node.right.key;
    }

    /**
     * True when the link from the node holding key to its left child is red.
     */
    public boolean getLeftChildColor(Key key) {
        Node node = this.getNode(key);
        return null != node && this.isRed(node.left);
    }

    public boolean getRightChildColor(Key key) {
        Node node = this.getNode(key);
        return null != node && this.isRed(node.right);
    }
}
