package com.selravel.smartjilin.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 留言板问题分类树（Api_Get_Message_All_List）。
 * The server sends the categories as one list of nodes {id, parentId, code, name[, children]};
 * convertFromFlat links every node under its parent (parentId 0 = first level) and keeps the
 * server order within each level.
 */
public class CategoryMessageBean {
    private List<TreeNode> treeData = new ArrayList<>();

    public List<TreeNode> getTreeData() {
        return treeData;
    }

    public void setTreeData(List<TreeNode> treeData) {
        this.treeData = treeData;
    }

    /**
     * 扁平列表转树形结构。
     * Nodes that already carry children are walked as well, so a list that is partly nested gives
     * the same tree. A node whose parent is not in the list is treated as a first-level node.
     * Returns null for a null list.
     */
    public static CategoryMessageBean convertFromFlat(List<TreeNode> flatList) {
        if (flatList == null) {
            return null;
        }
        // 收集所有节点（含已嵌套的子节点），按 id 建索引
        Map<Integer, TreeNode> nodeMap = new LinkedHashMap<>();
        List<TreeNode> allNodes = new ArrayList<>();
        collect(flatList, allNodes);
        for (TreeNode node : allNodes) {
            // Children are rebuilt below from the parent ids.
            node.setChildren(new ArrayList<TreeNode>());
            nodeMap.put(node.getId(), node);
        }

        CategoryMessageBean bean = new CategoryMessageBean();
        for (TreeNode node : nodeMap.values()) {
            TreeNode parent = node.getParentId() == 0 ? null : nodeMap.get(node.getParentId());
            if (parent == null || parent == node) {
                bean.getTreeData().add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return bean;
    }

    private static void collect(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            if (node == null) {
                continue;
            }
            out.add(node);
            if (node.getChildren() != null && !node.getChildren().isEmpty()) {
                collect(new ArrayList<>(node.getChildren()), out);
            }
        }
    }

    public static class TreeNode {
        private int id;
        private int parentId;
        private String code;
        private String name;
        private List<TreeNode> children = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Never null after convertFromFlat; an empty list means a leaf.
         */
        public List<TreeNode> getChildren() {
            if (children == null) {
                children = new ArrayList<>();
            }
            return children;
        }

        public void setChildren(List<TreeNode> children) {
            this.children = children;
        }
    }
}
