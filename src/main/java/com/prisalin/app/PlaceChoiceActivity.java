/*
 * Lets the user pick a place by province, then city, then county from the area database, or find
 * one through a search dialog, and returns the chosen names and their codes to the caller with
 * result code 34. initData fills the main list with province names. Each tap calls selectItem with
 * a flat index and the adapter's current type; selectItem swaps the adapter's data to the next
 * level and, at county level, finishes. The search dialog keeps its results in historyItems and
 * picked places in historyList, and HistoryAdapter reads both.
 */
package com.prisalin.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.bean.City;
import com.prisalin.app.bean.County;
import com.prisalin.app.bean.Province;
import com.prisalin.app.db.AreaDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PlaceChoiceActivity extends ActivityBase implements
		OnClickListener  {
	/**
	 * Main list adapter. initData creates it, and selectItem reuses it, replacing its data with
	 * province, city or county names.
	 */
	PlaceGridAdapter gridAdapter;
	private TextView placeChoiceText;
	private ListView queryListView;
	private LinearLayout queryPlaceLayout;
	private List<String> queryList;
	private ListView hotPlaceList;
	LinearLayout hotPlaceLayout;
	private Button searchButton;
	private PlaceGridAdapter hotAdapter;
	private LinearLayout searchLayout;
	AreaDatabase areaDatabase;
	private Context context;

	TextView yourChoiceText;
	LinearLayout choiceLayout;
	TextView provinceText;
	TextView cityText;
	TextView areaText;

	TextView unchoiceText;
	TextView provinceOpenText;
	/**
	 * Launch mode from the "from" extra; initData sets up the layout for "query" or "send".
	 */
	String from;
	/**
	 * Index into provinces of the current province, kept so a tap on the province label can show
	 * its cities again. For hot cities it comes from indexOfProvince, which gives -1 for an
	 * unknown name.
	 */
	int provinceIndex;
	private final String[] hotCityNames = new String[] { "北京市", "上海市", "广州市",
			"杭州市", "南京市", "苏州市", "宁波市", "福州市" };
	private List<String> hotCities;
	/**
	 * Current province, city and county lists. selectItem indexes them with the grid's flat
	 * positions, so they must hold the same order as the names given to the adapter.
	 */
	private List<Province> provinces = new ArrayList<Province>();
	List<City> cities = new ArrayList<City>();
	List<County> counties = new ArrayList<County>();
	/**
	 * Filled in initData at the same indexes as hotCities, so a hot-city tap at position i reads
	 * entry i.
	 */
	private List<City> hotCityInfos = new ArrayList<City>();
	/**
	 * The database and lists are created before bindViews and initData, because initData queries
	 * the database and fills the bound views.
	 */
	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.place_choice);

		context =this;
		areaDatabase=new AreaDatabase(context);
		queryList = new ArrayList<String>();
		historyList=new ArrayList<String>();
		bindViews();
		initData();
	}


	/**
	 * Closes the database opened in OnCreate.
	 */
	@Override
	protected void onDestroyTasks() {
		super.onDestroyTasks();
		areaDatabase.closedb();
	}

	/**
	 * Sets up the views for the launch mode, then in both modes loads province names with type
	 * "province". A tap on the choice label also calls it to return to the province level; each
	 * call creates a new adapter.
	 */
	private void initData() {
		Intent intent = getIntent();
		from = intent.getStringExtra("from").toString();
		// Both branches create gridAdapter, which the province load after them needs.
		if (from.equals("query")) {
			String kind=intent.getStringExtra("kind");
			
			gridAdapter = new PlaceGridAdapter();
			// This data and type hold only until the end of this method, where province names
			// replace them.
			gridAdapter.setDataList(queryList, "query");
			queryListView.setAdapter(gridAdapter);

		} else if (from.equals("send")) {
			hotPlaceLayout.setVisibility(View.VISIBLE);
			placeChoiceText.setVisibility(View.GONE);
			searchLayout.setVisibility(View.VISIBLE);
			queryPlaceLayout.setVisibility(View.VISIBLE);

			gridAdapter = new PlaceGridAdapter();
			gridAdapter.setDataList(queryList, "send");
			queryListView.setAdapter(gridAdapter);

			// Arrays.asList gives a fixed-size list backed by the array.
			hotCities = Arrays.asList(hotCityNames);
			hotAdapter = new PlaceGridAdapter();
			hotAdapter.setDataList(hotCities, "hotCity");
			hotPlaceList.setAdapter(hotAdapter);
			// Looks up each hot city's id by name and its parent province id, so a tap can load
			// counties and show the province without going through the city level.
			for (int i = 0; i < hotCities.size(); i++) {
				City t = new City();
				t.setCity_name(hotCities.get(i));
				t.setCity_id(areaDatabase.getCityCode(hotCities.get(i)));
				t.setProvince_id(areaDatabase.returnParents(t.getCity_id(),
						"city").get("province_id"));
				hotCityInfos.add(t);
			}

		}
		// Names are added in the same order as provinces, so a grid index is also an index into
		// provinces.
		List<String> list = new ArrayList<String>();
		provinces = areaDatabase.getByendProvince();
		for (int i = 0; i < provinces.size(); i++) {
			list.add(provinces.get(i).getProvince_name());
		}
		gridAdapter.setDataList(list, "province");
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * Registers this activity as click listener on the search button, the province label and the
	 * choice label; onClick switches on their ids.
	 */
	private void bindViews() {
		queryListView = (ListView) findViewById(R.id.place_choice_list);
		searchButton = (Button) findViewById(R.id.search);
		hotPlaceLayout = (LinearLayout) findViewById(R.id.hot_place);
		hotPlaceList = (ListView) findViewById(R.id.hot_place_list);

		placeChoiceText = (TextView) findViewById(R.id.palce_choice);
		yourChoiceText = (TextView) findViewById(R.id.palce_tex_your_choice);
		searchLayout = (LinearLayout) findViewById(R.id.search_layout);

		queryPlaceLayout = (LinearLayout) findViewById(R.id.query_palce_choice);

		choiceLayout = (LinearLayout) findViewById(R.id.palce_tex_choice);
		provinceText = (TextView) findViewById(R.id.province);
		cityText = (TextView) findViewById(R.id.city);
		areaText = (TextView) findViewById(R.id.area);

		unchoiceText = (TextView) findViewById(R.id.palce_tex_unchoice);
		provinceOpenText = (TextView) findViewById(R.id.province_open);

		searchButton.setOnClickListener(this);

		provinceText.setOnClickListener(this);

		yourChoiceText.setOnClickListener(this);
	}

	/**
	 * Shows a flat list of names four to a row. On a tap, type goes to selectItem so it knows
	 * which level the index refers to.
	 */
	class PlaceGridAdapter extends BaseAdapter {
		List<String> items;
		String type;

		/**
		 * Keeps the caller's list reference rather than copying it; callers call
		 * notifyDataSetChanged afterwards to redraw.
		 */
		public void setDataList(List<String> items, String type) {
			this.items = items;
			this.type = type;
		}

		// Each row shows four places
		@Override
		public int getCount() {
			// The row count rounds up. For example, 10 names give 10 % 4 = 2, so 10 / 4 + 1 = 3
			// rows, and the last row holds two names.
			if (items.size() == 0) {
				return 0;
			} else
				return items.size() % 4 == 0 ? (items.size() / 4)
						: (items.size() / 4 + 1);
		}

		@Override
		public Object getItem(int position) {
			// Returns the row position; rows are never looked up as objects.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh holder is made on every call but is replaced by the tagged one when a row
			// view is reused.
			PlaceHolder placeHolder = new PlaceHolder();
			View view = convertView;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_place_list, null);
				placeHolder.place1 = (TextView) view
						.findViewById(R.id.item_place1);
				placeHolder.place2 = (TextView) view
						.findViewById(R.id.item_place2);
				placeHolder.place3 = (TextView) view
						.findViewById(R.id.item_place3);
				placeHolder.place4 = (TextView) view
						.findViewById(R.id.item_place4);
				view.setTag(placeHolder);
			} else {
				placeHolder = (PlaceHolder) view.getTag();
			}
			// Cell k of row p shows item p*4+k, and cells past the end are blanked. With 10 names,
			// row 2 shows items 8 and 9 and clears cells 3 and 4.
			if (position * 4 < items.size()) {
				placeHolder.place1.setText(items.get(position * 4));
				placeHolder.place1
						.setOnClickListener(new PlaceClickListener1(
								position));
			} else {
				placeHolder.place1.setText("");
			}
			if (position * 4 + 1 < items.size()) {
				placeHolder.place2.setText(items.get(position * 4 + 1));
				placeHolder.place2
						.setOnClickListener(new PlaceClickListener2(
								position));
			} else
				placeHolder.place2.setText("");
			if (position * 4 + 2 < items.size()) {
				placeHolder.place3.setText(items.get(position * 4 + 2));
				placeHolder.place3
						.setOnClickListener(new PlaceClickListener3(
								position));
			} else
				placeHolder.place3.setText("");
			if (position * 4 + 3 < items.size()) {
				placeHolder.place4.setText(items.get(position * 4 + 3));
				placeHolder.place4
						.setOnClickListener(new PlaceClickListener4(
								position));
			} else
				placeHolder.place4.setText("");
			return view;
		}

		/**
		 * Each listener stores the row and adds its fixed column offset, 0 to 3, to get the flat
		 * index. The listener reads type from the adapter at click time, so it uses the level
		 * shown then.
		 */
		class PlaceClickListener1 implements OnClickListener {
			int position;

			public PlaceClickListener1(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				selectItem(position * 4, type);
			}

		}

		class PlaceClickListener2 implements OnClickListener {
			int position;

			public PlaceClickListener2(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				selectItem(position * 4 + 1, type);
			}

		}

		class PlaceClickListener3 implements OnClickListener {
			int position;

			public PlaceClickListener3(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				selectItem(position * 4 + 2, type);
			}

		}

		class PlaceClickListener4 implements OnClickListener {
			int position;

			public PlaceClickListener4(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				selectItem(position * 4 + 3, type);
			}

		}

	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.search:
			showSearchDialog();
			break;
		case R.id.palce_tex_your_choice:
			// Goes back to the province list, restores the unchosen look and clears all three path
			// labels.
			initData();
			yourChoiceText.setTextColor(getResources().getColor(R.color.black));
			choiceLayout.setVisibility(View.GONE);
			provinceOpenText.setVisibility(View.VISIBLE);
			unchoiceText.setVisibility(View.VISIBLE);
			provinceText.setText("");
			cityText.setText("");
			areaText.setText("");
			break;
		case R.id.province:
			// Shows the cities of the last chosen province again and clears the city label.
			selectItem(provinceIndex, "province");
			cityText.setText("");
			break;
		default:
			break;
		}

	}

	/**
	 * Moves the choice down one level. A province index loads its cities, a city index loads its
	 * counties, and a county index finishes with the full path. A hot-city index jumps straight to
	 * that city's counties. The chosen-path look is applied before the type is checked.
	 */
	@SuppressLint("ResourceAsColor")
	void selectItem(int position, String type) {
		yourChoiceText.setTextColor(Color.parseColor("#f39c12"));
		choiceLayout.setVisibility(View.VISIBLE);
		unchoiceText.setVisibility(View.GONE);
		hotPlaceLayout.setVisibility(View.GONE);
		provinceOpenText.setVisibility(View.GONE);
		if (type.equals("province")) {
			provinceIndex = position;
			provinceText.setText(provinces.get(position).getProvince_name());
			String provinceId = provinces.get(position).getProvince_id();
			List<String> list = new ArrayList<String>();
			cities = areaDatabase.getCitysByProvinceId(provinceId);
			for (int i = 0; i < cities.size(); i++) {
				list.add(cities.get(i).getCity_name());
			}
			// Type "city" makes the next tap index into cities, which has the same order as these
			// names.
			gridAdapter.setDataList(list, "city");
			gridAdapter.notifyDataSetChanged();
		} else if (type.equals("city")) {
			// Indexes at or past the list size are ignored.
			if (position < cities.size()) {
				cityText.setText(cities.get(position).getCity_name());
				String cityId = cities.get(position).getCity_id();
				List<String> list = new ArrayList<String>();
				counties = areaDatabase.getCountysByCityId(cityId);

				for (int i = 0; i < counties.size(); i++) {
					list.add(counties.get(i).getCounty_name());
				}
				gridAdapter.setDataList(list, "county");
				gridAdapter.notifyDataSetChanged();
			}
		} else if (type.equals("county")) {
			if (position < counties.size()) {
				areaText.setText(counties.get(position).getCounty_name());
				Intent intent = new Intent();
				String province = provinceText.getText().toString();
				String city = cityText.getText().toString();
				String area = areaText.getText().toString();
				// The names are read back from the labels, so the codes depend on the province and
				// city labels set by earlier taps.
				String codes = areaDatabase.getCodes(province, city, area);

				intent.putExtra("province", province);
				intent.putExtra("city", city);
				intent.putExtra("area", area);
				intent.putExtra("codes", codes);

				// Result code 34 carries province, city, area and codes back to the caller.
				setResult(34, intent);
				finish();
			}
		} else if (type.equals("hotCity")) {
			// hotCityInfos already holds the city and province ids, so the counties load directly
			// and the province name comes from its id.
			if (position < hotCityInfos.size()) {
				String cityId = hotCityInfos.get(position).getCity_id();
				List<String> list1 = new ArrayList<String>();
				counties = areaDatabase.getCountysByCityId(cityId);

				for (int i = 0; i < counties.size(); i++) {
					list1.add(counties.get(i).getCounty_name());
				}
				gridAdapter.setDataList(list1, "county");
				gridAdapter.notifyDataSetChanged();
				String provinceName = areaDatabase.getProvinceByProvinceId(
						hotCityInfos.get(position).getProvince_id());
				// Stored so a later tap on the province label shows this province's cities.
				provinceIndex = indexOfProvince(provinceName);
				provinceText.setText(provinceName);
				cityText.setText(hotCityInfos.get(position).getCity_name());
				choiceLayout.setVisibility(View.VISIBLE);
				unchoiceText.setVisibility(View.GONE);
				hotPlaceLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Picked places, newest first, stored as single strings. Each pick from the results prepends
	 * province, then city, then county, so the list reads county, city, province from index 0.
	 */
	List<String> historyList;

	// 弹出搜索框
	void showSearchDialog() {
		// Loaded once per dialog and passed to every search call the text watcher makes.
		final List<Map<String, String>> nameAndPinList = areaDatabase
				.getNameAndPinYin();
		// Shows a dialog with no title that fills the screen, anchored at the bottom with zero
		// padding.
		final Dialog dialog = new Dialog(context, R.style.add_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.place_search_window);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.getDecorView().setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);

		dialog.show();

		final EditText searchText = (EditText) dialog
				.findViewById(R.id.ed_map_searWin);
		final TextView cancle = (TextView) dialog
				.findViewById(R.id.iv_cancel_searWin);
		final ListView listView = (ListView) dialog
				.findViewById(R.id.list_search);
		final TextView tex_mark = (TextView) dialog
				.findViewById(R.id.search_result);
			// The adapter reads historyItems and historyList from the activity, so changes to
			// either show after notifyDataSetChanged.
			final HistoryAdapter historyAdapter = new HistoryAdapter();
			listView.setAdapter(historyAdapter);

		searchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String name = searchText.getText().toString();
				// Empty input leaves historyItems unchanged, so the list keeps showing the last
				// results and a tap afterwards is still read as a search result.
				if (name.equals("")) {
					tex_mark.setVisibility(View.GONE);
					historyAdapter.notifyDataSetChanged();
				} else {
					// Each result map is later read by the keys province_name, city_name,
					// county_name and codes.
					List<Map<String, String>> resultlist = areaDatabase.search(name, nameAndPinList);

					// When nothing matches, historyItems keeps the last results, so the list still
					// shows them and taps go to them.
					if (resultlist.size() == 0) {
						tex_mark.setVisibility(View.VISIBLE);
						tex_mark.setText("没有匹配结果");
					} else {
						tex_mark.setVisibility(View.VISIBLE);
						tex_mark.setText("点击结果以填入内容。");
						// Once historyItems is non-empty, the adapter shows result rows instead of
						// history rows.
						historyItems = resultlist;
						historyAdapter.notifyDataSetChanged();
					}
				}
			}
		});

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String province = "";
				String city = "";
				String county = "";
				String codes = "";
				String district = "";

				// A non-empty historyItems means the tapped row is a result map; otherwise the row
				// is a single history string.
				if (historyItems.size() != 0) {
					province = historyItems.get(position).get("province_name")
							.toString();
					city = historyItems.get(position).get("city_name")
							.toString();
					county = historyItems.get(position).get("county_name")
							.toString();
					codes = historyItems.get(position).get("codes").toString();
					// Records only a province not already in the history. It removes the last
					// entry only when the size is exactly 20 and then adds three, so 20 entries
					// become 22.
					if (!historyList.contains(province)) {
						if (historyList.size() == 20) {
							historyList.remove(19);
						}
						historyList.add(0, province);
						historyList.add(0, city);
						historyList.add(0, county);

						historyAdapter.notifyDataSetChanged();
					}

					// Returns the same extras as a county pick, plus an empty district.
					Intent intent = new Intent();
					intent.putExtra("province", province);
					intent.putExtra("city", city);
					intent.putExtra("area", county);
					intent.putExtra("district", district);

					intent.putExtra("codes", codes);
					setResult(34, intent);
					dialog.dismiss();
					finish();

				} else {

					if (!historyList.contains(historyList.get(position))) {
						if (historyList.size() == 20) {
							historyList.remove(19);
						}
						historyList.add(0, historyList.get(position));
						historyAdapter.notifyDataSetChanged();
						// Uses the triple layout above: the county at position, its city one index
						// later and its province two later.
						province = historyList.get(position + 2);
						city = historyList.get(position + 1);
						county = historyList.get(position);
						codes = areaDatabase.getCodes(province, city, county);
						Intent intent = new Intent();
						intent.putExtra("province", province);
						intent.putExtra("city", city);
						intent.putExtra("area", county);
						intent.putExtra("codes", codes);
						setResult(34, intent);
						dialog.dismiss();
						finish();
					}

				}

			}

		});

		// Closes only the dialog; the activity stays open.
		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
	}

	/**
	 * Latest non-empty search results, shared by the text watcher, the item click listener and
	 * HistoryAdapter. It starts empty, so the dialog first lists historyList.
	 */
	List<Map<String, String>> historyItems = new ArrayList<Map<String, String>>();

	class HistoryHolder {
		TextView text;
	}

	class HistoryAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			// Shows the latest search results when there are any, as the click listener reads
			// them; otherwise every history string as its own row, not grouped by triples.
			return historyItems.size() != 0 ? historyItems.size() : historyList.size();

		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			HistoryHolder historyHolder = new HistoryHolder();
			View view = convertView;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.list_item_search_place_history, null);
				historyHolder.text = (TextView) view
						.findViewById(R.id.tex_search_place);
				view.setTag(historyHolder);

			} else
				historyHolder = (HistoryHolder) view.getTag();

			// Takes the same branch as getCount, so position is within whichever list is shown.
			if (historyItems.size() != 0) {
				Map<String, String> item = historyItems.get(position);
				historyHolder.text.setText(item.get("province_name") + " "
						+ item.get("city_name") + " " + item.get("county_name"));
			} else
				historyHolder.text.setText(historyList.get(position));
			return view;
		}

	}

	/**
	 * Scans provinces for an exact name match and returns its index, or -1 when the name is
	 * absent.
	 */
	int indexOfProvince(String province) {
		for (int i = 0; i < provinces.size(); i++) {
			if (provinces.get(i).getProvince_name().equals(province))
				return i;
		}
		return -1;
	}

	/**
	 * Holds the four cells of a grid row, stored on the row view's tag.
	 */
	class PlaceHolder {
		TextView place1;
		TextView place2;
		TextView place3;
		TextView place4;

	}

}
