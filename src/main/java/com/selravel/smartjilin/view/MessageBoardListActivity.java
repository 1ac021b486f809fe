/*
 * Shows a two-pane message-board category picker: the left list holds top-level categories and the
 * right list shows the selected category's grouped children. init sets up both RecyclerViews and
 * their click handlers, then fetches the whole category list as a string. Gson parses it into a
 * flat node list, CategoryMessageBean turns that into a tree, and the tree is stored in
 * categoryData on the UI thread. A left click swaps the node shown on the right. A third-level
 * click walks parent ids up that shared tree to build code, id and name chains, packs them with
 * the clicked node's children as JSON into a Bundle, and opens MessageBoardAddActivity.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.MessageGroupedAdapter;
import com.selravel.smartjilin.adapter.MessageLevel1Adapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseStringAPI;
import com.selravel.smartjilin.model.CategoryMessageBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBoardListActivity extends BaseActivity {

    @BindView(R.id.rv_level1)
    MaxRecyclerView rvLevel1;   // 左侧一级菜单
    @BindView(R.id.rv_level2)
    MaxRecyclerView rvLevel2;   // 右侧分组内容区
    private static final String TAG = "MBLActivity";

    /**
     * One instance both parses the response and serializes the children JSON.
     */
    private final Gson gson = new GsonBuilder().create();
    private MessageLevel1Adapter level1Adapter;         // 左侧适配器
    private MessageGroupedAdapter groupedAdapter;       // 右侧分组适配器
    /**
     * Null until the first successful load; clicks only reach nodes after it is set, since both
     * adapters receive data only in updateCategoryUI.
     */
    private CategoryMessageBean categoryData;           // 所有数据
    /**
     * -1 means no preselection, and updateCategoryUI then selects the first category.
     */
    private int selectedCategoryId = -1;                // 从 Intent 传过来的“选中 categoryId”（可选）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 从Intent取参数（selectedCategoryId）
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra keeps -1, so the first category is shown instead.
            selectedCategoryId = bundle.getInt("CATEGORY_ID", -1);
        }

    }

    @Override
    public void init() {
        // 初始化 RecyclerView
        initRecyclerViews();
        // 加载分类 + 第二三级的数据
        loadCategoryData();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_messageboard_list;
    }

    /**
     * 初始化左侧 + 右侧RecyclerView
     */
    private void initRecyclerViews() {
        // 1) 左侧一级菜单
        rvLevel1.setLayoutManager(new LinearLayoutManager(this));
        rvLevel1.setNestedScrollingEnabled(true);
        rvLevel1.setHasFixedSize(true);
        level1Adapter = new MessageLevel1Adapter(this, new ArrayList<>());
        // 设置点击监听
        level1Adapter.setOnCategoryClickListener(this::handleLevel1Click);
        rvLevel1.setAdapter(level1Adapter);

        // 2) 右侧分组列表
        rvLevel2.setLayoutManager(new LinearLayoutManager(this));
        rvLevel2.setNestedScrollingEnabled(true);
        rvLevel2.setHasFixedSize(true);

        groupedAdapter = new MessageGroupedAdapter(this);
        // 点击第三级后做交互
        groupedAdapter.setOnItemClickListener(this::handleLevel3Click);
        rvLevel2.setAdapter(groupedAdapter);

        // Both lists ask their parent not to intercept each touch, so a parent view cannot take
        // over the gesture and each list scrolls on its own.
        rvLevel1.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // 通知所有父View不要拦截触摸事件
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false never consumes the event; only parent interception is blocked.
                return false;
            }
        });

        rvLevel2.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // 通知所有父View不要拦截触摸事件
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * 获取所有分类数据
     */
    private void loadCategoryData() {
        // 返回 String，再自己解析
        EasyHttp.get(URL.Api_Get_Message_All_List)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failure is only logged, so both lists stay empty and no toast is shown.
                        LocalConfig.HttpLogErr(URL.Api_Get_Message_All_List, e.getCode(), e.getMessage());
                    }
                    @Override
                    public void onSuccess(String json) {
                        parseAndProcessData(json);
                    }
                });
    }

    /**
     * Each check stops with handleInvalidData and a toast: a null response, a null or empty data
     * list, or a failed tree conversion. Gson syntax errors and any other exception are caught and
     * reported separately, so nothing is thrown back into the callback.
     */
    private void parseAndProcessData(String json) {
        try {
            // 使用 BaseStringAPI 包装响应
            Type type = new TypeToken<BaseStringAPI<List<CategoryMessageBean.TreeNode>>>(){}.getType();
            BaseStringAPI<List<CategoryMessageBean.TreeNode>> response = gson.fromJson(json, type);

            if (response == null) {
                handleInvalidData("响应为空");
                return;
            }

            if (response.getData() == null || response.getData().isEmpty()) {
                handleInvalidData("数据列表为空");
                return;
            }

            // 转换为树形结构
            CategoryMessageBean categoryData = CategoryMessageBean.convertFromFlat(response.getData());

            if (categoryData == null || categoryData.getTreeData() == null) {
                handleInvalidData("树形结构转换失败");
                return;
            }

            // 切换到UI线程
            runOnUiThread(() -> {
                // The local variable shadows the field; the field is assigned on the UI thread
                // together with the adapter update, so click handlers and the lists see the same
                // tree.
                this.categoryData = categoryData;
                updateCategoryUI();
            });

        } catch (JsonSyntaxException e) {
            handleParseError(e);
        } catch (Exception e) {
            handleUnexpectedError(e);
        }
    }

    /**
     * Example: with CATEGORY_ID 7 and top-level ids [3, 7, 9], findCategoryPositionById returns 1,
     * so item 1 is highlighted and scrolled to, and its node fills the right pane. If the id is
     * not a top-level id, the left list is filled but nothing is selected and the right pane stays
     * empty.
     */
    private void updateCategoryUI() {
        level1Adapter.updateData(categoryData.getTreeData());

        // 智能定位逻辑
        if (selectedCategoryId != -1) {
            int targetPos = findCategoryPositionById(selectedCategoryId);
            if (targetPos != -1) {
                level1Adapter.setSelectedPosition(targetPos);
                rvLevel1.scrollToPosition(targetPos);
                groupedAdapter.setData(categoryData.getTreeData().get(targetPos));
            }
        } else if (!categoryData.getTreeData().isEmpty()) {
            level1Adapter.setSelectedPosition(0);
            groupedAdapter.setData(categoryData.getTreeData().get(0));
        }
    }

    /**
     * Scans only top-level nodes, so the id of a deeper node gives -1.
     */
    private int findCategoryPositionById(int targetId) {
        if (categoryData == null) return -1;

        List<CategoryMessageBean.TreeNode> nodes = categoryData.getTreeData();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).getId() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 点击左侧一级菜单 => 更新右侧
     */
    private void handleLevel1Click(CategoryMessageBean.TreeNode parentNode) {
        // 设置右侧数据
        groupedAdapter.setData(parentNode);
        // Returns the right pane to its top so a newly chosen category starts at its first group.
        rvLevel2.smoothScrollToPosition(0);
    }

    /**
     * 右侧第三级条目点击 => 跳转到留言添加页
     */
    private void handleLevel3Click(CategoryMessageBean.TreeNode thirdLevel) {
        handleNodeClick(thirdLevel);
    }

    /**
     * 动态生成四组数据：
     * 1. Code链：从一级到当前节点
     * 2. ID链：从一级到当前节点
     * 3. 名称链：从一级到当前节点
     * 4. 四级数据：当前节点的直接子节点（code+id+name）
     */
    private void handleNodeClick(CategoryMessageBean.TreeNode clickedNode) {
        // 初始化数据收集容器
        List<String> codeChain = new ArrayList<>();
        List<String> idChain = new ArrayList<>();
        List<String> nameChain = new ArrayList<>();

        // 构建从根到节点的路径
        CategoryMessageBean.TreeNode current = clickedNode;
        // Each insert goes to index 0, so the chains read from root to clicked node. Example: a
        // clicked node with id 30 and parentId 20, whose parent 20 has parentId 10, whose parent
        // 10 has parentId 0, gives idChain ["10","20","30"]. The walk stops after three nodes,
        // when a root is reached, or when a parent id is not found in the tree.
        int level = 3; // 最多三级
        while (current != null && level > 0) {
            // 逆向收集数据（从子到父）
            codeChain.add(0, current.getCode());
            idChain.add(0, String.valueOf(current.getId()));
            nameChain.add(0, current.getName());

            // 获取父节点
            current = findParentNode(current);
            level--;
        }

        // 生成四级数据（仅包含code、id、name）
        String fourLevelJson = getCleanFourLevelJson(clickedNode);

        // 日志输出
        MyLog.e(TAG, "=== 分类数据 ===");
        MyLog.e(TAG, "Code链: " + TextUtils.join(",", codeChain));
        MyLog.e(TAG, "ID链: " + TextUtils.join(",", idChain));
        MyLog.e(TAG, "名称链: " + TextUtils.join(",", nameChain));
        MyLog.e(TAG, "四级数据JSON: " + fourLevelJson);

        Bundle bundle = new Bundle();
        // Chains are comma-joined, e.g. "10,20,30" for the example above.
        bundle.putString("CODE_CHAIN", TextUtils.join(",", codeChain));
        bundle.putString("ID_CHAIN", TextUtils.join(",", idChain));
        bundle.putString("NAME_CHAIN", TextUtils.join(",", nameChain));
        bundle.putString("CHILDREN_JSON", fourLevelJson);
        ActivityUtil.startActivity(getAct(), MessageBoardAddActivity.class,bundle,true);
    }

    /**
     * 查找节点的父节点
     */
    private CategoryMessageBean.TreeNode findParentNode(CategoryMessageBean.TreeNode node) {
        // parentId 0 marks a top-level node and ends the upward walk.
        if (node.getParentId() == 0) return null;
        return findParentInTree(categoryData.getTreeData(), node.getParentId());
    }

    /**
     * 递归查找父节点
     */
    private CategoryMessageBean.TreeNode findParentInTree(List<CategoryMessageBean.TreeNode> nodes, int targetId) {
        // Depth-first search that checks each node before its subtree and returns the first match,
        // so a duplicated id resolves to the earliest node in pre-order.
        for (CategoryMessageBean.TreeNode node : nodes) {
            if (node.getId() == targetId) {
                return node;
            }
            CategoryMessageBean.TreeNode found = findParentInTree(node.getChildren(), targetId);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * 生成只包含code/id/name的四级数据JSON
     */
    private String getCleanFourLevelJson(CategoryMessageBean.TreeNode parentNode) {
        // Keeps only code, id and name for each child, so nested children and other fields are
        // left out of the JSON.
        List<Map<String, Object>> simplifiedChildren = new ArrayList<>();

        for (CategoryMessageBean.TreeNode child : parentNode.getChildren()) {
            Map<String, Object> childMap = new HashMap<>();
            childMap.put("code", child.getCode());
            childMap.put("id", child.getId());
            childMap.put("name", child.getName());
            simplifiedChildren.add(childMap);
        }

        return simplifiedChildren.isEmpty()
                ? "[]" // 空数组表示
                : gson.toJson(simplifiedChildren);
    }

    /**
     * Posts a toast on the UI thread; code 401 also opens LoginActivity and finishes this screen.
     */
    private void handleBusinessError(int code, String message) {
        Log.e(TAG, "业务错误 [" + code + "]: " + message);
        runOnUiThread(() -> {
            Toast.makeText(this, "操作失败：" + message, Toast.LENGTH_LONG).show();

            // 特殊状态码处理
            if (code == 401) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Each error helper posts its toast through runOnUiThread, so it works from whichever thread
     * calls it.
     */
    private void handleInvalidData(String reason) {
        Log.e(TAG, "无效数据: " + reason);
        runOnUiThread(() ->
                Toast.makeText(this, "数据格式异常", Toast.LENGTH_SHORT).show()
        );
    }

    private void handleUnexpectedError(Exception e) {
        // Logs the full stack trace, while handleParseError logs only the message.
        Log.e(TAG, "未预期错误: " + e.getClass().getSimpleName(), e);
        runOnUiThread(() ->
                Toast.makeText(this, "系统繁忙，请稍后重试", Toast.LENGTH_SHORT).show()
        );
    }

    private void handleParseError(JsonSyntaxException e) {
        Log.e(TAG, "JSON解析失败: " + e.getMessage());
        runOnUiThread(() ->
                Toast.makeText(this, "数据格式异常，请稍后重试", Toast.LENGTH_SHORT).show()
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理资源
        if (groupedAdapter != null) {
            // The null check covers destruction before init has created the adapter.
            groupedAdapter.clear();
        }
    }
}
