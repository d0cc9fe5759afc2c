/*
 * Creates a new VoIP contact, or edits one passed in the "contact" extra, holding its name,
 * remark, calling code, number and a from/to speech language pair. The language labels are redrawn
 * through the handler's UPDATE_TEXT message from three sources: per-service cached choices, the
 * service's language list matched against the contact's saved codes, and LanguageTypeEvent posts
 * received over EventBus. Every action button first runs checkNumber, which rebuilds the
 * countryCode and number fields from the views, validates them with libphonenumber and saves the
 * contact. Only after that does the button finish, dial or open SMS.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityModifyContactBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.country.CountryActivity;
import com.mirevel.baiguotong.modules.country.CountrySortModel;
import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.event.UpdateContactVoIP;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData;
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModifyContactActivity extends BaseBindingActivity<ActivityModifyContactBinding> {

    /**
     * Message codes for handler: UPDATE_TEXT redraws both language labels and REQUEST_FOCUS moves
     * focus to the number field.
     */
    private static final int UPDATE_TEXT = 1;
    private static final int REQUEST_FOCUS = 2;
    /**
     * The calling code followed by the local digits, with no "+", e.g. "447700900123"; it is
     * assigned only by checkNumber, and saveContact then stores it.
     */
    private String number;
    /**
     * Calling code without "+". It stays empty until a stored default country, an edited contact
     * or a country pick supplies one, and checkNumber overwrites it from the label text.
     */
    private String countryCode = "";
    /**
     * True when no contact was passed in; on save it only selects which success toast is shown.
     */
    private boolean isAdd;
    /**
     * The contact being edited, or a fresh one when adding; saveContact writes the form into it
     * and inserts it, and makeCall and sendSMS pass it on.
     */
    private ContactVoIP mContact;

    @Override
    protected ActivityModifyContactBinding createBinding() {
        return ActivityModifyContactBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Set before the language lookups below, which read mLxService to choose the service's
        // languages.
        mLxService = LxService.VOIPCALLER;
        // Registered here and unregistered in onDestroy, so onLanguageEvent receives choices only
        // while this screen exists.
        EventBus.getDefault().register(this);
        addFunctionData();
        // Called before initData has set mContact; if the callback runs before then, no saved
        // codes are matched and the labels are only redrawn.
        getSpeechSupportLanguage();
        initData();
        setListener();
    }

    private void addFunctionData() {
        // Counts a visit under the SHORT_MESSAGE function type off the main thread: it loads the
        // existing record or starts a new one, stamps the current time, adds one to the click
        // count and inserts the record.
        ExecutorUtils.getInstance().execute(() -> {
            FunctionInfoData functionInfoData = DatabaseManager.INSTANCE.getDb().getFunctionInfoDao().queryFunctionObj(FunctionInfoType.SHORT_MESSAGE.ordinal());
            if (functionInfoData == null) {
                functionInfoData = new FunctionInfoData();
            }
            functionInfoData.setClickFunctionTime(System.currentTimeMillis());
            functionInfoData.setClickInfoNumber(functionInfoData.getClickInfoNumber() + 1);
            // The type is set even on a loaded record, so a newly created one is stored under
            // SHORT_MESSAGE too.
            functionInfoData.setFunctionInfoType(FunctionInfoType.SHORT_MESSAGE.ordinal());
            DatabaseManager.INSTANCE.getDb().getFunctionInfoDao().insert(functionInfoData);
        });
    }

    /**
     * Loads the last from and to languages chosen for this service from the cache tags "<id>FROM"
     * and "<id>TO". When either is missing it falls back to the default speech language, then asks
     * the handler to redraw the labels.
     */
    private void getShareData(LxService lxService) {
        fromLanData = LanCacheUtils.getInstance().getItemByTag(lxService.id() + "FROM");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag(lxService.id() + "TO");
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        handler.sendEmptyMessage(UPDATE_TEXT);
    }


    private void initData() {
        // A null extra means add mode; otherwise the form is filled from the contact.
        mContact = getIntent().getParcelableExtra("contact");
        if (mContact == null) {
            isAdd = true;
            getShareData(LxService.VOIPCALLER);
            mContact = new ContactVoIP();
            setTvTitle(R.string.新建联系人);
        } else {
            isAdd = false;
            setTvTitle(R.string.编辑联系人);
            // The user's saved default country is applied first, so the contact's own country, set
            // just below when present, replaces it.
            getDefaultCountry();
            binding.editContact.setText(mContact.getContactName());
            binding.editRemark.setText(mContact.getRemark());
            if (!TextUtils.isEmpty(mContact.getCountry())) {
                // The stored number includes the country code, so it is removed for display;
                // only the leading occurrence is removed.
                binding.tvCountryCode.setText("+" + mContact.getCountry());
                countryCode = mContact.getCountry();
                // Example: country "44" and stored number "447700900123" show "+44" and
                // "7700900123"; a stored number that does not start with the code is shown
                // unchanged.
                String storedNumber = mContact.getNumber();
                binding.editNumber.setText(storedNumber.startsWith(countryCode)
                        ? storedNumber.substring(countryCode.length()) : storedNumber);
            } else {
                binding.editNumber.setText(mContact.getNumber());
            }
            // Without a saved from-language code the cached service choice is used; with one, the
            // language list is searched for the saved codes.
            if (TextUtils.isEmpty(mContact.getLanFromCode())) {
                getShareData(LxService.VOIPCALLER);
            } else {
                getSpeechSupportLanguage();
            }
        }
    }

    /**
     * Reads the Country stored under the username plus the Country class name and shows its code.
     * Any exception is printed and ignored, leaving the label and countryCode unchanged.
     */
    private void getDefaultCountry() {
        try {
            StorageUtils<Country> countrySorage = new StorageUtils<>(Country.class, this);
            Country mCountry = countrySorage.getItemByTag(username + Country.class.getName());

            if (mCountry != null) {
                binding.tvCountryCode.setText("+" + mCountry.getCountryCode());
                countryCode = mCountry.getCountryCode();
            }
            // Sent through the handler, which runs on the main looper, so focus moves after the
            // current main-thread work rather than during it.
            handler.sendEmptyMessage(REQUEST_FOCUS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard for the number field 5000 ms (five seconds) after each resume, while
        // onPause hides it at once.
        handler.postDelayed(() -> SystemUtil.hideSoftKeyboard(ModifyContactActivity.this, binding.editNumber), 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtil.hideSoftKeyboard(ModifyContactActivity.this, binding.editNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        if (event.getChoice() != LxService.VOIPCALLER.id()) {
            return;
        }
        if (event.getData() != null) {
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
                if (event.getToData() != null) {
                    toLanData = event.getToData();
                }
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }
            handler.sendEmptyMessage(UPDATE_TEXT);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so both messages touch views
     * there. Returning false lets the handler's own handleMessage run after this callback.
     */
    Handler handler = new Handler(message -> {
        switch (message.what) {
            case UPDATE_TEXT:
                if (fromLanData != null) {
                    binding.tvFrom.setText(fromLanData.getName());
                }
                if (toLanData != null) {
                    binding.tvTo.setText(toLanData.getName());
                }
                break;
            case REQUEST_FOCUS:
                binding.editNumber.requestFocus();
                break;
            default:
                break;
        }
        return false;
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code used when opening CountryActivity.
        if ((resultCode == RESULT_OK) && requestCode == 12) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");

            if (TextUtils.equals(countryNumber, "86")) {
                ToastUtil.showLong(this, R.string.不支持设置中国号码);
                return;
            }

            binding.tvCountryCode.setText("+" + countryNumber);
            countryCode = countryNumber;

            CountrySortModel model = new CountrySortModel();
            model.setCountryNumber(countryNumber);
            model.setCountryName(countryName);
            processNumber(binding.editNumber.getText().toString());
        }
    }

    /**
     * Normalises the typed number against the calling code in the label. For example, with "+44"
     * and input "+44 07700 900123", the leading "+" is dropped, no leading zeros are found yet,
     * spaces go to give "4407700900123", prefix "44" is removed to give "07700900123", and leading
     * zeros are removed again to give "7700900123".
     */
    private void processNumber(String personName) {
        personName = personName.replaceAll("^(\\+)", "");
        personName = personName.replaceAll("^(0+)", "");
        personName = personName.replaceAll(" ", "");

        // The label shows "+<code>", the number has its "+" already stripped
        String prefix = binding.tvCountryCode.getText().toString().replace("+", "");
        if (!TextUtils.isEmpty(prefix) && personName.startsWith(prefix)) {
            // replaceFirst treats the prefix as a regular expression; a prefix made only of digits
            // matches literally.
            personName = personName.replaceFirst(prefix, "");
            personName = personName.replaceAll("^(0+)", "");
            binding.editNumber.setText(personName);
        } else {
            binding.editNumber.setText(personName);
        }
    }

    private void setListener() {
        binding.tvTo.setOnClickListener(v -> startActivity(new Intent(this, LanguageChoiceActivity.class)
                .putExtra("type", "TO")
                .putExtra("languageChoiceType", LxService.VOIPCALLER.id())));
        binding.tvFrom.setOnClickListener(v -> startActivity(new Intent(this, LanguageChoiceActivity.class)
                .putExtra("type", "FROM")
                .putExtra("languageChoiceType", LxService.VOIPCALLER.id())));
        binding.tvCountryCode.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, CountryActivity.class);
            startActivityForResult(intent, 12);
        });
        binding.btnSave.setOnClickListener(v -> {
            // checkNumber(true) also requires a contact name and saves the contact before this
            // toast is shown.
            if (!checkNumber(true)) {
                return;
            }
            if (isAdd) {
                ToastUtil.showLong(this, R.string.success);
            } else {
                ToastUtil.showLong(this, R.string.修改成功);
            }

            finish();
        });

        binding.btnCall.setOnClickListener(v -> {
            // Call and SMS skip the name check, but checkNumber still saves the contact before
            // leaving.
            if (!checkNumber(false)) {
                return;
            }
            makeCall();
            finish();
        });
        binding.btnSms.setOnClickListener(v -> {
            if (!checkNumber(false)) {
                return;
            }
            sendSMS();
            finish();
        });
    }

    private void sendSMS() {
        Intent intent = new Intent(ModifyContactActivity.this, SMSActivity.class);
        intent.putExtra("contact", mContact);
        startActivity(intent);
    }

    private void makeCall() {
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtil.showLong(this, R.string.选择国家);
            return;
        }
        // Posts UpdateContactVoIP with the contact before opening DialActivity with it.
        EventBus.getDefault().post(new UpdateContactVoIP(mContact));
        Intent intent = new Intent(ModifyContactActivity.this, DialActivity.class);
        intent.putExtra("contact", mContact);
        startActivity(intent);
    }

    /**
     * Copies the form into mContact and inserts it. It relies on checkNumber having just set
     * number and countryCode. Both language fields must be non-null; if one is null the call
     * throws, and checkNumber's catch reports that as a wrong number.
     */
    private void saveContact() {
        mContact.setLanFromCode(fromLanData.getCode());
        mContact.setLanToCode(toLanData.getCode());
        mContact.setNumber(this.number);
        mContact.setCountry(this.countryCode);
        mContact.setContactName(binding.editContact.getText().toString());
        mContact.setRemark(binding.editRemark.getText().toString());
        ContactVoIPDBHelper.getInstance().insert(mContact);
    }

    /**
     * Validates the form and saves the contact, returning false after a toast when any step fails.
     * Example: label "+44" and typed "7700 900123" give countryCode "44" and number
     * "447700900123". That number is parsed against the region for calling code 44 and must pass
     * isValidNumber.
     */
    private boolean checkNumber(boolean checkName) {
        try {
            // Read from the label, so the "+" is still present and the "+86" test below matches
            // that form.
            countryCode = binding.tvCountryCode.getText().toString();
            if (TextUtils.isEmpty(countryCode)) {
                ToastUtil.showLong(this, R.string.选择国家);
                return false;
            }
            if (TextUtils.equals(countryCode, "+86")) {
                ToastUtil.showLong(this, R.string.不支持设置中国号码);
                return false;
            }
            if (checkName) {
                String name = binding.editContact.getText().toString();
                if (name.length() == 0) {
                    ToastUtil.showLong(this, R.string.联系人不能为空);
                    return false;
                }
            }
            countryCode = countryCode.replace("+", "");
            this.number = countryCode + binding.editNumber.getText().toString();
            this.number = filterNumber(this.number);
            Log.d("当前号码", "number==" + this.number + ";;countryCode==" + countryCode);
            // A code that is not an integer makes parseInt throw, and the catch below reports it
            // as a wrong number.
            Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(this.number, PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(countryCode)));
            if (!PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)) {
                ToastUtil.showShort(this, R.string.号码错误);
                return false;
            }
            saveContact();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(this, R.string.号码错误);
            return false;
        }
        return true;
    }

    private String filterNumber(String number) {
        // Removes every character that is not an ASCII digit, e.g. "44 (770) 0-900" becomes
        // "447700900".
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(number);
        return m.replaceAll("").trim();
    }


    /**
     * Fetches the languages of mLxService. When mContact is set, it picks the entries whose codes
     * equal the contact's from and to codes, and with no match the current choices stay. A null or
     * empty list leaves the labels untouched.
     */
    private void getSpeechSupportLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, (languageData) -> {
            if (languageData != null && !languageData.isEmpty()) {
                // 如果之前有语音记录，则选定为上次选择语言
                if (mContact != null) {
                    for (LanguageData data : languageData) {
                        if (data.getCode().equals(mContact.getLanFromCode())) {
                            fromLanData = data;
                        }
                        if (data.getCode().equals(mContact.getLanToCode())) {
                            toLanData = data;
                        }
                    }
                }
                handler.sendEmptyMessage(UPDATE_TEXT);
            }
        });
    }
}
