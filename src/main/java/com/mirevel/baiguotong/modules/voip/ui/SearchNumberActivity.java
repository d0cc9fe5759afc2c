/*
 * Lets the user search for numbers they can buy, in one chosen country, and shows the matches in
 * pages of LIMIT items. init wires the views and fires two independent requests. One loads the
 * country list and preselects GB if it is listed. The other loads app/country SMS support data,
 * which is drawn as a table inside the list's empty view. A CountryResultEvent changes the
 * selected country, resets paging and clears results. The search button and load-more both go
 * through searchNumber, and tapping a result opens BuyNumberActivity with the country and the
 * chosen NumberDetail.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivitySearchNumberBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent;
import com.mirevel.baiguotong.modules.voip.adapter.NumberAdapter;
import com.mirevel.baiguotong.modules.voip.bean.AppSmsSupport;
import com.mirevel.baiguotong.modules.voip.bean.AppTable;
import com.mirevel.baiguotong.modules.voip.bean.NumberDetail;
import com.mirevel.baiguotong.modules.voip.bean.VoIPCountry;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchNumberActivity extends BaseBindingActivity<ActivitySearchNumberBinding> {
    private static final String TAG = "SearchNumberActivity";

    /**
     * Filled only by a successful getVoIPCountry response and null until then; it is passed as-is
     * to CountryActivity.
     */
    private ArrayList<VoIPCountry> countryList;
    private NumberAdapter numberAdapter;

    /**
     * A page index rather than an item count: it is reset to 0 on refresh or country change and
     * incremented by one for each full page received.
     */
    private int offset = 0;
    private static final int LIMIT = 20;
    /**
     * ISO code of the selected country, set by the GB preselection or by onCountryResultEvent;
     * null until one of those runs, and searches send it as "country".
     */
    private String countryArea;
    /**
     * searchNumber does nothing while this is empty; init sets it before any request reads it.
     */
    private String numberAbility = "";

    /**
     * Inflated once in loadRecycler; it holds smartTable and both table titles, and is reattached
     * when a search fails.
     */
    private View empty;
    private SmartTable<AppTable> smartTable;
    private TextView tableTitle, tableTitle2;

    @Override
    protected ActivitySearchNumberBinding createBinding() {
        return ActivitySearchNumberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        findViews();
        setTvTitle(R.string.号码列表);
        // Must be set before getVoIPCountry, which sends it as "numberAbility".
        numberAbility = "2";
        binding.btnSearch.setVisibility(View.VISIBLE);
        binding.tvCondition.setText(R.string.webSms);
        // Both gestures start off; searchNumber re-enables load-more only after a full page
        // arrives, and nothing here re-enables refresh.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        // Has to run before getAppSmsSupport, because setTable silently skips drawing when
        // smartTable is still null.
        loadRecycler();
        offset = 0;
        getAppSmsSupport();
        getVoIPCountry();
    }

    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        startActivity(new Intent(this, MyNumberActivity.class));
    }

    private void findViews() {
        setTvRight(R.string.我的号码);
        binding.layerCountry.setOnClickListener(v -> {
            Intent intent = new Intent(this, CountryActivity.class);
            // If the user taps before the country request answers, the extra is null.
            intent.putParcelableArrayListExtra("countryList", countryList);
            startActivity(intent);
        });
        binding.btnSearch.setOnClickListener(v -> searchNumber(true));
        binding.btnSearch.setEnabled(true);
        binding.editPattern.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.btnSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fetches the countries available for numberAbility. On success it replaces countryList and,
     * on the UI thread, shows the first entry whose ISO code is "GB" and selects it. If GB is
     * absent or the request fails, no country is selected, and searches send a null country until
     * one is picked.
     */
    private void getVoIPCountry() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid);
        params.put("uiLang", AppUtil.languageType);
        params.put("numberAbility", numberAbility);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoip/getVoipCountry", params,
                new OkHttpClientManager.ResultCallback<BaseData<List<VoIPCountry>>>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(BaseData<List<VoIPCountry>> response) {
                        if (response != null && response.ok()) {
                            List<VoIPCountry> items = response.data;
                            if (items != null) {
                                countryList = new ArrayList<>();
                                countryList.addAll(items);

                                runOnUiThread(() -> {
                                    for (VoIPCountry c : countryList) {
                                        if (c.getCountryIso().equals("GB")) {
                                            binding.tvCountry.setText(c.getCountryName());
                                            countryArea = "GB";
                                            break;
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Fetches which apps can receive SMS in which countries and draws the table only when the list
     * has at least one entry; errors leave the table hidden.
     */
    private void getAppSmsSupport() {
        Map<String, String> params = new HashMap<>();
        params.put("uiLang", AppUtil.languageType);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoip/getAppSmsSupport", params,
                new OkHttpClientManager.ResultCallback<BaseData<List<AppSmsSupport>>>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(BaseData<List<AppSmsSupport>> response) {
                        if (response != null && response.ok()) {
                            List<AppSmsSupport> items = response.data;
                            if (items != null && items.size() > 0)
                                setTable(items);
                        }
                    }
                });
    }

    /**
     * Pivots the flat support list into one row per distinct app and one column per distinct
     * country, with "√" or "×" cells. LinkedHashMaps drop duplicates and keep first-seen order.
     * Example: (AppX, UK, true), (AppX, US, false), (AppY, UK, true) gives columns UK→"a", US→"b"
     * and rows AppX{a="√", b="×"} and AppY{a="√", b unset}. If the same app/country pair appears
     * twice, the later entry's mark wins.
     */
    private void setTable(List<AppSmsSupport> items) {
        Map<String, String> appMap = new LinkedHashMap<>();
        Map<String, String> countryMap = new LinkedHashMap<>();
        Map<String, String> countryFieldMap = new LinkedHashMap<>();

        for (AppSmsSupport a : items) {
            appMap.put(a.getAppName(), a.getAppName());
            countryMap.put(a.getCountryName(), a.getCountryName());
        }


        // With no table view, the method does nothing at all.
        if (smartTable != null) {
            try {
                List<Column> columns = new ArrayList<>();
                // The fixed first column reads AppTable's appName field, so app names stay visible
                // while scrolling sideways.
                Column column = new Column<String>("APP", "appName");
                column.setFixed(true);
                columns.add(column);

                // each country is bound to one of AppTable's generic fields a..l
                String[] keys = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l"};
                // Only the first 12 distinct countries get a column; later ones are not shown.
                int i = 0;
                for (String c :countryMap.values()) {
                    if (i >= keys.length)
                        break;
                    Column col = new Column<String>(c, keys[i]);
                    countryFieldMap.put(c, keys[i]);
                    i++;
                    columns.add(col);
                }

                Map<String, Method> methodMap = new HashMap<>();
                // Maps every declared AppTable field, including appName, to its setter named "set"
                // plus the capitalised field name with the field's type. If any field lacks such a
                // setter, getDeclaredMethod throws, the catch below swallows it, and no table is
                // shown.
                for (Field field : AppTable.class.getDeclaredFields()) {
                    Method method = AppTable.class.getDeclaredMethod("set" + field.getName().substring(0, 1).toUpperCase() + field.getName().substring(1), field.getType());
                    methodMap.put(field.getName(), method);
                }

                List<AppTable> tableList = new ArrayList<>();
                for (String name : appMap.values()) {
                    AppTable appTable = new AppTable();
                    appTable.appName = name;

                    for (AppSmsSupport a : items){
                        if (name.equals(a.getAppName()) && countryFieldMap.containsKey(a.getCountryName())){
                            // Each cell is written through reflection with a String, so the bound
                            // field must accept a String. Countries beyond the first 12 have no
                            // key and are skipped here.
                            methodMap.get(countryFieldMap.get(a.getCountryName())).invoke(appTable, a.getSmsSupport() ? "√" : "×");
                        }
                    }
                    tableList.add(appTable);
                }

                // The titles become visible only after every row was built, so a failure above
                // leaves them hidden.
                tableTitle.setVisibility(View.VISIBLE);
                tableTitle2.setVisibility(View.VISIBLE);
                TableData<AppTable> tableData = new TableData<>(mContext.getResources().getString(R.string.各国号码与应用的对应关系), tableList, columns);
                smartTable.setTableData(tableData);
                smartTable.getConfig()
                        .setColumnTitleStyle(new FontStyle(36, mContext.getResources().getColor(R.color.text_content)))
                        .setContentStyle(new FontStyle(36, mContext.getResources().getColor(R.color.text_content)))
                        .setShowTableTitle(false)
                        .setShowXSequence(false)
                        .setShowYSequence(false)
                        .setFixedXSequence(true);
            } catch (Exception e) {
                // Any failure is only printed, and the empty view stays without a table.
                e.printStackTrace();
            }

        }
    }

    /**
     * The adapter starts empty, so the empty view with the support table is what the user sees
     * until a search returns rows.
     */
    private void loadRecycler() {
        List<NumberDetail> items = new ArrayList<>();
        numberAdapter = new NumberAdapter(items);
        binding.mRecyclerView.setAdapter(numberAdapter);
        empty = LayoutInflater.from(this).inflate(R.layout.empty_search_number, null);
        smartTable = empty.findViewById(R.id.table);
        tableTitle = empty.findViewById(R.id.tv_title);
        tableTitle2 = empty.findViewById(R.id.tv_title_2);

        numberAdapter.setEmptyView(empty);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current offset; refresh resets it to 0 and replaces the
                // list.
                searchNumber(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchNumber(true);
            }
        });

        numberAdapter.setOnItemClickListener((adapter, v, position) -> {
            NumberDetail numberDetail = (NumberDetail) adapter.getItem(position);
            if (numberDetail != null) {
                // The country name comes from the label text, so it matches whatever was last
                // shown for countryArea.
                Intent intent = new Intent(this, BuyNumberActivity.class);
                intent.putExtra("countryArea", countryArea);
                intent.putExtra("countryName", binding.tvCountry.getText().toString());
                intent.putExtra("numberDetail", numberDetail);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Switching country resets paging and clears the current results, but it does not start a new
     * search; the user has to press search again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountryResultEvent(CountryResultEvent event) {
        if (event != null) {
            binding.tvCountry.setText(event.countryName);
            countryArea = event.countryIso;
            offset = 0;
            binding.btnSearch.setVisibility(View.VISIBLE);
            numberAdapter.setList(null);
            Log.i(TAG, "onCountryResultEvent: " + countryArea);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(this, binding.editPattern);
    }

    /**
     * Searches numbers in countryArea that match the typed pattern. refresh=true restarts from
     * page 0 and replaces the list; false appends the page at offset. It returns early when
     * numberAbility is empty.
     */
    public void searchNumber(boolean refresh) {
        if (TextUtils.isEmpty(numberAbility))
            return;

        if (refresh) {
            offset = 0;
        }
        SystemUtil.hideSoftKeyboard(this, binding.editPattern);
        Map<String, Object> params = new HashMap<>();
        // Captured so a response can be compared with the country selected when it arrives.
        final String requestCountry = countryArea;
        params.put("country", countryArea);
        params.put("limit", LIMIT);
        params.put("offset", offset);
        // The same page index goes out under both "offset" and "id".
        params.put("id", offset);
        params.put("pattern", binding.editPattern.getText().toString());
        params.put("numberAbility", numberAbility);

        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoip/search", params,
                new OkHttpClientManager.ResultCallback<BaseData<List<NumberDetail>>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissPPW();
                        if (refresh)
                            binding.refreshLayout.finishRefresh();
                        else
                            binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(BaseData<List<NumberDetail>> response) {
                        dismissPPW();
                        if (refresh)
                            binding.refreshLayout.finishRefresh();
                        else
                            binding.refreshLayout.finishLoadMore();
                        // The spinner is stopped first, then a reply for a country the user has
                        // since left is dropped, so its rows never mix into the new country's
                        // list.
                        if (!TextUtils.equals(requestCountry, countryArea))
                            return;
                        if (response != null && response.ok() && response.data != null) {
                            if (numberAdapter != null) {
                                // Logs the page index before it is advanced below.
                                Log.i(TAG, "onResponse: page = " + offset + " size = " + response.data.size());

                                List<NumberDetail> items = response.data;
                                // A full page means more may follow. Example: the first search
                                // returns 20 items, offset goes from 0 to 1 and load-more turns
                                // on. The next call returns 7 items, which are appended, offset
                                // stays 1 and load-more turns off.
                                if (items.size() >= LIMIT) {
                                    if (refresh)
                                        numberAdapter.setList(items);
                                    else numberAdapter.addData(items);
                                    offset++;
                                    binding.refreshLayout.setEnableLoadMore(true);
                                } else {
                                    if (refresh)
                                        numberAdapter.setList(items);
                                    else numberAdapter.addData(items);
                                    binding.refreshLayout.setEnableLoadMore(false);
                                }
                            }

                        } else {
                            // The rows already shown are not cleared. The error code is shown only
                            // when the server actually answered.
                            if (numberAdapter != null) numberAdapter.setEmptyView(empty);
                            if (response != null)
                                ErrorCodesUtil.getInstance().showShotErrorCode(response.code, mContext);
                        }
                    }
                });
    }
}
