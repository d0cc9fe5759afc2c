/*
 * Builds a searchable country list. Countries come from the countryList extra or from
 * CountryDaoUtil for the current language, become CountrySortModel rows, and are filtered and
 * sorted into allList. Each search edit rebuilds showList from allList and refreshes the adapter.
 * The letter bar scrolls to the first row of a letter within showList. Tapping a row calls choose,
 * which posts the event, sets the result and closes the screen.
 */
package com.mirevel.baiguotong.modules.country;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityCountryBinding;
import com.mirevel.baiguotong.databinding.ItemCountryBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;
import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil;
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent;
import com.mirevel.baiguotong.modules.voip.bean.VoIPCountry;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.PinyinUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家/地区: lists the countries of the current UI language (or the "countryList" extra of VoIP
 * countries) sorted by the pinyin of their names, with a letter index and a search box. A pick is
 * posted as CountryResultEvent and returned as the result extras countryName, countryNumber and
 * countryIso, then the screen closes.
 * Extras: "type" "userInfo" asks for a country rather than a calling code, so codes are not shown;
 * "isCallPage" leaves out China (+86), whose numbers call translation cannot dial.
 */
public class CountryActivity extends BaseBindingActivity<ActivityCountryBinding> {
    /**
     * Holds every country left after the call-page filter, in sorted order. Only setCountries
     * fills it.
     */
    private final List<CountrySortModel> allList = new ArrayList<>();
    /**
     * Holds the rows that match the current search, in allList's order. The adapter reads this
     * list, so every change to it must be followed by notifyDataSetChanged.
     */
    private final List<CountrySortModel> showList = new ArrayList<>();
    private CountryAdapter adapter;
    /**
     * False only when type is userInfo, and then every row hides its calling code.
     */
    private boolean showNumber = true;
    private boolean isCallPage;

    @Override
    protected ActivityCountryBinding createBinding() {
        hasLayoutTop = false;
        return ActivityCountryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // A missing type extra is not equal to userInfo, so calling codes are shown by default.
        showNumber = !"userInfo".equals(getIntent().getStringExtra("type"));
        isCallPage = getIntent().getBooleanExtra("isCallPage", false);
        binding.tvTitle.setText(R.string.选择国家);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.editSearch.setHint(R.string.输入搜索关键字);

        adapter = new CountryAdapter();
        binding.mRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.mRcv.setAdapter(adapter);

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including one that empties the box, which brings back the
                // full list and the letter bar.
                filter(s.toString());
            }
        });

        binding.quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                binding.tvDisplay.setText(letter);
                binding.tvDisplay.setVisibility(View.VISIBLE);
                // Searches showList so the index matches the adapter's positions. A letter with no
                // rows gives -1 and leaves the scroll where it is.
                int position = CountrySortModel.positionOf(showList, letter);
                if (position >= 0) {
                    ((LinearLayoutManager) binding.mRcv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onHiddenLetter() {
                binding.tvDisplay.setVisibility(View.GONE);
            }
        });

        ArrayList<VoIPCountry> voipCountries = getIntent().getParcelableArrayListExtra("countryList");
        // A passed-in list takes precedence, and the database is queried only when the extra is
        // absent.
        if (voipCountries != null) {
            List<CountrySortModel> models = new ArrayList<>();
            for (VoIPCountry c : voipCountries) {
                models.add(toModel(c.getCountryName(), c.getCountryCode(), c.getCountryIso()));
            }
            setCountries(models);
        } else {
            // The result is handled on the UI thread because allList, showList and the adapter are
            // only touched there.
            CountryDaoUtil.getInstance().getCountryList(AppUtil.languageType, countries -> runOnUiThread(() -> {
                List<CountrySortModel> models = new ArrayList<>();
                // A null result gives an empty list, which still clears allList and refreshes the
                // screen.
                if (countries != null) {
                    for (Country c : countries) {
                        models.add(toModel(c.getCountryName(), c.getCountryCode(), c.getCountryIso()));
                    }
                }
                setCountries(models);
            }));
        }
    }

    private CountrySortModel toModel(String name, String code, String iso) {
        CountrySortModel model = new CountrySortModel();
        model.setCountryName(name);
        // Calling codes are stored without "+", so "+86" becomes "86". The China check in
        // setCountries and the "+" prefix added in each row both rely on this.
        model.setCountryNumber(code == null ? null : code.replace("+", ""));
        model.setCountryIso(iso);
        // A null or empty name gets the pinyin "#", which setPinyin files under the "#" group that
        // sorts last.
        model.setPinyin(TextUtils.isEmpty(name) ? "#" : PinyinUtil.getPinyin(name));
        return model;
    }

    private void setCountries(List<CountrySortModel> models) {
        allList.clear();
        for (CountrySortModel model : models) {
            // The stored code has already lost its "+", so a source value of either "+86" or "86"
            // is dropped on the call page.
            if (isCallPage && "86".equals(model.getCountryNumber())) {
                continue;
            }
            allList.add(model);
        }
        CountrySortModel.sort(allList);
        // Reapplies any search typed before the countries arrived, so the rows shown match the
        // text in the box.
        filter(binding.editSearch.getText() == null ? "" : binding.editSearch.getText().toString());
    }

    private void filter(String key) {
        showList.clear();
        for (CountrySortModel model : allList) {
            // matches returns true for an empty key, so an empty search copies all of allList.
            if (model.matches(key)) {
                showList.add(model);
            }
        }
        // The letter index only makes sense for the whole list.
        binding.quickIndexBar.setVisibility(TextUtils.isEmpty(key) ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void choose(CountrySortModel model) {
        // The event's constructor takes only the name and number, so the ISO code is set on its
        // field afterwards.
        CountryResultEvent event = new CountryResultEvent(model.getCountryName(), model.getCountryNumber());
        event.countryIso = model.getCountryIso();
        EventBus.getDefault().post(event);
        Intent data = new Intent();
        data.putExtra("countryName", model.getCountryName());
        data.putExtra("countryNumber", model.getCountryNumber());
        data.putExtra("countryIso", model.getCountryIso());
        // The same three values also go back as the activity result, for callers that started this
        // screen for a result rather than listening on EventBus.
        setResult(RESULT_OK, data);
        finish();
    }

    private class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CountrySortModel model = showList.get(position);
            // The letter heads the first row of each group.
            boolean first = position == 0 || !model.getSortLetters().equals(showList.get(position - 1).getSortLetters());
            holder.binding.tvIndex.setVisibility(first ? View.VISIBLE : View.GONE);
            holder.binding.tvIndex.setText(model.getSortLetters());
            holder.binding.tvName.setText(model.getCountryName());
            // Visibility is set on every bind, so a recycled holder does not keep an earlier
            // state.
            holder.binding.tvNumber.setVisibility(showNumber ? View.VISIBLE : View.GONE);
            holder.binding.tvNumber.setText("+" + model.getCountryNumber());
            // A new listener is attached on each bind and captures this row's model, so a recycled
            // holder never returns the country it showed before.
            holder.binding.getRoot().setOnClickListener(v -> choose(model));
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemCountryBinding binding;

            Holder(ItemCountryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
