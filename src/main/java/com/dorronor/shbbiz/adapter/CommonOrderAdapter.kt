/*
 * Shows a mixed order list in a RecyclerView: each order is bound by its `from` value as a
 * takeaway ("waimai"), own-platform ("own") or dine-in ("dinein") row. A placeholder row stands in
 * when there is no data, and an optional settings row comes last. Rows are rebuilt from the Item
 * and from adapter-held state on every bind. That state includes the per-order expand map and
 * cached SanfangOrderStatusHolder objects, so every toggle writes that state and then calls
 * notifyDataSetChanged. Button taps go out through the host-set listener lambdas. Printing runs
 * request → print, then either BleService over Bluetooth or getInfo → cloudPrint for each enabled
 * cloud printer. The settings row reads and writes flags in ValueStoreUtil.
 */
package com.dorronor.shbbiz.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.media.AudioManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.mode.DiscountInfoBean
import com.biz.httputils.mode.Item
import com.biz.httputils.mode.ProductInfo
import com.common.activity.PrintSettingActivity
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.common.bleutils.BluetoothStateReceiver
import com.common.bleutils.ValueStoreUtil
import com.common.bleutils.print.WaimaiOrderPrint
import com.common.service.BleService
import com.common.utils.NumberParse
import com.dorronor.shbbiz.MyApplication
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.activity.ShopMapActivity
import com.dorronor.shbbiz.activity.ShopMapActivityGMS
import com.dorronor.shbbiz.activity.ThreeOrderDetailActivity
import com.dorronor.shbbiz.dialog.CallPhoneDialog
import com.dorronor.shbbiz.dialog.PriceDescDialog
import com.dorronor.shbbiz.model.Api
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.ProgressDialogUtil
import com.dorronor.shbbiz.utils.SanfangOrderStatusHolder
import com.dorronor.shbbiz.utils.TangShiBtnHelper
import com.dorronor.shbbiz.utils.ToastUtil
import com.dorronor.shbbiz.utils.Utils
import com.dorronor.shbbiz.utils.WaiMaiBtnHelper
import com.dorronor.shbbiz.utils.getSpliceName
import com.dorronor.shbbiz.utils.getTangShiProductView
import com.orhanobut.hawk.Hawk
import org.json.JSONException
import org.json.JSONObject

/**
 * Positions below the data size map to orders; getItemCount and getItemViewType add the
 * placeholder and settings positions around them.
 */
class CommonOrderAdapter(context: Context) : BaseRvAdapter<Item>(context) {

    /**
     * View type ids returned by getItemViewType and matched again in onBindViewHolder and
     * getLayoutResourceId, so each must stay distinct.
     */
    companion object {
        private const val VIEW_TYPE_WAI_MAI = 18
        private const val VIEW_TYPE_SAN_FANG = 19
        private const val VIEW_TYPE_TANG_SHI = 20
        private const val VIEW_TYPE_EMPTY = 21
        private const val VIEW_TYPE_SETTING = 22
        private const val VIEW_TYPE_SETTING1 = 23
    }

    /**
     * The empty check comes first, so with no data position 0 is always the placeholder. With 3
     * orders and showSetting true, itemCount is 4: positions 0–2 map by `from` and position 3 is
     * the settings row. A `from` value outside the three known ones also falls back to the
     * placeholder type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && super.getItemCount() == 0) {
            return VIEW_TYPE_EMPTY
        }

        if (showSetting && position == itemCount - 1) {
            return VIEW_TYPE_SETTING
        }
        return when (data[position].from) {
            "waimai" -> VIEW_TYPE_WAI_MAI
            "own" -> VIEW_TYPE_SAN_FANG
            "dinein" -> VIEW_TYPE_TANG_SHI
            else -> VIEW_TYPE_EMPTY
        }
    }

    /**
     * Adds one trailing settings row when showSetting is set, and one placeholder row when data is
     * empty. An empty list with showSetting true therefore gives 2 rows: placeholder, then
     * settings.
     */
    override fun getItemCount(): Int {
        return when {
            super.getItemCount() == 0 -> 1 + if (showSetting) 1 else 0
            else -> super.getItemCount() + (if (showSetting) 1 else 0)
        }
    }

    /**
     * Placeholder and settings rows get no item click, because they have no data entry to pass to
     * the listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType != VIEW_TYPE_EMPTY && viewType != VIEW_TYPE_SETTING) {
            holder.itemView.setOnClickListener {
                // adapterPosition is negative once the holder is no longer bound to a position, so
                // such clicks are dropped instead of indexing data.
                val position = holder.adapterPosition
                if (position < 0) {
                    return@setOnClickListener
                }
                listener?.onItemClick(position, data[position])
            }

        }
        return holder
    }

    /**
     * Each data row dispatches on the same type getItemViewType reports; only order rows index
     * data, so the extra rows never read past it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_WAI_MAI -> bindWaiMaiView(holder, data[position])
            VIEW_TYPE_SAN_FANG -> bindSanFangView(holder, data[position])
            VIEW_TYPE_TANG_SHI -> bindTangShiView(holder, data[position])
            VIEW_TYPE_EMPTY -> bindEmptyView(holder)
            VIEW_TYPE_SETTING -> bindSettingView(holder)
        }
    }

    /**
     * Per-order expand flags keyed by order_id, kept across rebinds. Dine-in rows read a value as
     * "expanded", with missing meaning false; takeaway and own rows read it as "collapsed", with
     * missing meaning true.
     */
    private var expandState = HashMap<String, Boolean>()

    /**
     * One status holder per order_id, created on first bind and refreshed with the current Item on
     * each later bind.
     */
    private val sanFangOrderStatusHolders = HashMap<String, SanfangOrderStatusHolder>()

    /**
     * Entries are passed to Color.parseColor, so each must be a parseable color string; basket
     * headers cycle through them by index.
     */
    private val colorList = context.resources.getStringArray(R.array.color_list)

    /**
     * Shared inflater for basket headers, product rows, option buttons and discount rows.
     */
    private val mInflater = LayoutInflater.from(context)

    /**
     * Fills a dine-in row. The expand toggle and the click listener capture this bind's Item, so
     * they always act on the order shown.
     */
    private fun bindTangShiView(holder: BaseViewHolder, item: Item) {
        // The 10dp span covers only index 0, the "#", so the daily number keeps the layout's size.
        val numString = SpannableString("#" + item.day_num)
        numString.setSpan(
            AbsoluteSizeSpan(10, true), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.getView<TextView>(R.id.tv_order_num).text = numString

        holder.getView<TextView>(R.id.tv_table_num).text = item.desk

        holder.getView<TextView>(R.id.tv_order_status_label).text = item.order_status_label

        holder.getView<TextView>(R.id.tv_customer_num).text =
            context.getString(R.string.people_num_format, item.people_number)

        holder.getView<TextView>(R.id.tv_expect_income).text =
            NumberFormatUtils.getInstance().format(item.yuji_price)

        holder.getView<TextView>(R.id.tv_need_pay).text =
            NumberFormatUtils.getInstance().format(item.amount)

        val markString: String = if (TextUtils.isEmpty(item.intro)) {
            context.getString(R.string.无备注)
        } else {
            item.intro
        }
        holder.getView<TextView>(R.id.tv_mark).text = markString

        holder.getView<TextView>(R.id.tv_order_id).text =
            context.getString(R.string.单号format, item.order_id)

        val orderTimeString = Utils.convertDate(item.dateline, "MM-dd HH:mm:ss")
        holder.getView<TextView>(R.id.tv_order_time).text =
            context.getString(R.string.下单format, orderTimeString)

        // An unpaid order shows "unpaid" whatever online_pay says; only paid orders distinguish
        // offline ("0") from online payment.
        val payType: Int = if (item.pay_status == "0") {
            R.string.未支付
        } else {
            if (item.online_pay == "0") {
                R.string.线下支付
            } else {
                R.string.在线支付
            }
        }

        // Separate from payType: this tag reflects only pay_status, with "0" meaning the customer
        // has yet to pay.
        val tipRes = if (item.pay_status == "0") {
            R.string.客户待支付m
        } else {
            R.string.客户已支付m
        }
        holder.getView<TextView>(R.id.tag3_new).setText(tipRes)

        holder.getView<TextView>(R.id.tv_pay_type).text =
            context.getString(R.string.pay_type_format, context.getString(payType))

        // Dine-in rows start collapsed because a missing key reads as not expanded.
        val isExpand = expandState[item.order_id] ?: false

        holder.getView<TextView>(R.id.tv_expand).setText(if (isExpand) R.string.收起 else R.string.展开)

        holder.getView<View>(R.id.ll_goods_container)
            .visibility = if (isExpand) View.VISIBLE else View.GONE

        // Reads the flag fresh at tap time rather than the bind-time isExpand, then rebinds every
        // row to apply it.
        holder.getView<View>(R.id.tv_expand).setOnClickListener {

            val expanded = expandState[item.order_id] ?: false
            expandState[item.order_id] = !expanded
            notifyDataSetChanged()
        }

        setTangShiProductInfo(holder, item)
        setButtonInfo(holder.getView(R.id.ll_btn_container), item)
        // Replaces the listener set in onCreateViewHolder, passing the Item captured at bind
        // instead of looking it up by position.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(holder.adapterPosition, item)
        }
    }

    /**
     * Rebuilds the dine-in action buttons from item.show_btn through TangShiBtnHelper and hides
     * the container when there are none.
     */
    @SuppressLint("SetTextI18n")
    private fun setButtonInfo(container: ViewGroup, item: Item) {
        // Recycled holders still carry the previous order's buttons, so they are cleared first.
        container.removeAllViews()
        val buttonList = tangShiBtnHelper.getButtonList(item.show_btn)
        if (buttonList.isEmpty()) {
            container.visibility = View.GONE
            return
        }

        container.visibility = View.VISIBLE

        // Each button's tag is cast to String and handed with the Item to
        // tangShiOperationListener, so the helper must tag every button it builds with a String.
        val buttons: List<View> = buttonList.map {
            tangShiBtnHelper.buildButton(container.context, it).apply {
                setOnClickListener { view ->
                    tangShiOperationListener?.invoke(view.tag as String, item)
                }
            }
        }

        tangShiBtnHelper.addToContainer(container, buttons)
    }

    /**
     * Lists products basket by basket using the dine-in product view; the container is emptied
     * first because holders are reused.
     */
    private fun setTangShiProductInfo(holder: BaseViewHolder, item: Item) {
        val productContainer = holder.getView<LinearLayout>(R.id.ll_goods_container).apply {
            removeAllViews()
        }

        for ((basketIndex, basketInfo) in item.products.withIndex()) {
            // With a 3-color list, baskets 0, 1, 2, 3 get colors 0, 1, 2, 0.
            val colorInt = Color.parseColor(colorList[basketIndex % colorList.size])
            val basketView = getBasketView(
                colorInt, basketInfo.getBasket_title(),
                productContainer
            )

            // The header view is inflated for every basket but added only when the order has more
            // than one basket.
            if (item.products.size > 1) {
                productContainer.addView(basketView)
            }

            for (productInfo in basketInfo.getProduct()) {
                productContainer
                    .addView(mInflater.getTangShiProductView(productInfo, productContainer))
            }
        }

    }

    /**
     * Fills an own-platform row. Button logic and current status come from the cached
     * SanfangOrderStatusHolder, refreshed with this Item first.
     */
    private fun bindSanFangView(holder: BaseViewHolder, item: Item) {

        val sanfangOrderStatusHolder = getSanFangOrderStatusHolder(item)

        // Tapping this row opens the detail screen instead of calling the generic item listener
        // set in onCreateViewHolder.
        holder.itemView.setOnClickListener {
            context.startActivity(ThreeOrderDetailActivity.buildIntent(item.order_id, context))
        }

        setTuiKuanHeaderDisplayStatus(sanfangOrderStatusHolder, item, holder)
        val numString = SpannableString("#" + item.day_num)
        numString.setSpan(
            AbsoluteSizeSpan(10, true), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.getView<TextView>(R.id.tv_order_num).text = numString

        setOrderTypeTag(holder.getView(R.id.iv_order_type), item.from)

        holder.getView<TextView>(R.id.tv_customer_name).text = item.contact


        holder.getView<TextView>(R.id.tv_delivery_status).text = item.order_status_label
        // house is appended directly after addr with no separator, and only when it is non-empty.
        holder.getView<TextView>(R.id.tv_address).text =
            item.addr + if (TextUtils.isEmpty(item.house)) "" else item.house

        holder.getView<View>(R.id.iv_location).setOnClickListener {
            context.startActivity(getLookPathIntent(item))
        }

        holder.getView<TextView>(R.id.tv_delivery_time).text = item.pei_time_label

        // This row type never shows the new-customer label.
        holder.getView<View>(R.id.tv_new_customer_label).visibility = View.GONE

        // Only online_pay "1" counts as online; any other value, including empty, shows cash on
        // delivery.
        val payType: Int = if (item.online_pay == "1") {
            R.string.在线支付
        } else {
            R.string.货到付款
        }

        holder.getView<TextView>(R.id.tv_pay_type).text =
            context.getString(R.string.pay_type_format, context.getString(payType))


        // The container is cleared here; setSanFangOrderProductInfo only appends to it.
        val productInfoContainer = holder.getView<ViewGroup>(R.id.ll_goods_container)
        productInfoContainer.removeAllViews()
        setSanFangOrderProductInfo(item, holder)

        setPriceInfoDisplayStatus(item, holder, sanfangOrderStatusHolder)

        holder.getView<TextView>(R.id.tv_order_id).text =
            context.getString(R.string.单号format, item.order_id)


        val orderTimeString = Utils.convertDate(item.dateline, "MM-dd HH:mm")
        holder.getView<TextView>(R.id.tv_order_time).text =
            context.getString(R.string.下单format, orderTimeString)

        holder.getView<TextView>(R.id.tv_mark_new).text =
            if (TextUtils.isEmpty(item.intro)) context.getString(R.string.无) else item.intro

        holder.getView<View>(R.id.iv_call).setOnClickListener {
            if (!TextUtils.isEmpty(item.mobile)) {
                showCallDialog(item)
            }
        }

        // Options come from the status holder just updated, so they match the status used for the
        // refund header above.
        buildSanFangOrderOptions(holder, sanfangOrderStatusHolder.getOperations())
    }

    /**
     * Lays out the status holder's operations as buttons pushed to the right end of the container.
     */
    private fun buildSanFangOrderOptions(
        holder: BaseViewHolder,
        orderOperations: ArrayList<SanfangOrderStatusHolder.OrderOperation>
    ) {
        val optionsContainer = holder.getView<LinearLayout>(R.id.ll_btn_container)
        // With no operations the container is only hidden, not cleared, so old buttons stay in it
        // until the next non-empty bind.
        if (orderOperations.size == 0) {
            optionsContainer.visibility = View.GONE
            return
        }

        optionsContainer.visibility = View.VISIBLE

        optionsContainer.removeAllViews()

        // A zero-width view with weight 1 takes all spare width, so the buttons added after it sit
        // at the end.
        val spaceView = View(context)
        spaceView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                weight = 1f
            }
        optionsContainer.addView(spaceView)

        for ((index, operation) in orderOperations.withIndex()) {
            val operationTextView = mInflater.inflate(
                R.layout.order_btn_layout,
                optionsContainer,
                false
            ) as TextView
            operationTextView.setText(operation.operationTextRes)
            operationTextView.setTextColor(operation.textColor)
            operationTextView.setBackgroundResource(operation.backgroundRes)
            operationTextView.setOnClickListener(operation.listener)

            val operationParams =
                operationTextView.layoutParams as LinearLayout.LayoutParams
            // From the second button on, a 16dp left margin is converted to pixels with the
            // display density; for example, 32px at density 2.0.
            if (index > 0) {
                operationParams.leftMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        context.resources.displayMetrics
                    ).toInt()
            }
            // The params read from the inflated view are set again after addView so the margin
            // change applies to the added child.
            optionsContainer.addView(operationTextView)
            operationTextView.layoutParams = operationParams

        }
    }

    /**
     * Shows delivery fee plus tip as one amount. When the tip is positive, a colored tip note is
     * appended; for example, pei_amount "5" and tip "2" show 7 followed by the tip text built from
     * 2.
     */
    private fun setPriceInfoDisplayStatus(
        item: Item, holder: BaseViewHolder,
        sanfangOrderStatusHolder: SanfangOrderStatusHolder
    ) {
        val priceString = NumberFormatUtils.getInstance().format(
            Utils.parseDouble(item.pei_amount) + Utils.parseDouble(item.tip)
        )

        val displayPriceBuilder = SpannableStringBuilder(priceString)

        if (Utils.parseDouble(item.tip) > 0) {
            val tipString = NumberFormatUtils.getInstance().format(item.tip)

            displayPriceBuilder.append(
                context.getString(R.string.tip_format, tipString),
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_333333
                    )
                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.getView<TextView>(R.id.tv_delivery_price).text = displayPriceBuilder

    }

    /**
     * Hides the goods group when the order has no products. Otherwise it adds a view per product
     * and applies the collapsed state, which defaults to collapsed.
     */
    private fun setSanFangOrderProductInfo(item: Item, holder: BaseViewHolder) {
        val productInfoContainer = holder.getView<ViewGroup>(R.id.ll_goods_container)
        if (item.product == null || item.product.size == 0) {
            holder.getView<Group>(R.id.group_goods_info).visibility = View.GONE
            productInfoContainer.visibility = View.GONE
            return
        }
        holder.getView<Group>(R.id.group_goods_info).visibility = View.VISIBLE

        holder.getView<TextView>(R.id.tv_goods_count).text =
            context.getString(R.string.goods_count_format, item.product.size)
        for (productInfo in item.product) {
            productInfoContainer.addView(getProductView(productInfo, productInfoContainer))
        }
        val isCollapse = expandState[item.order_id] ?: true
        holder.getView<TextView>(R.id.tv_expand).setText(if (isCollapse) R.string.展开 else R.string.收起)
        productInfoContainer.visibility = if (isCollapse) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.tv_expand).setOnClickListener {
            // Toggle trace: missing → false (expanded), false → true (collapsed), true → false, so
            // the first tap on a fresh order expands it.
            val collapsed = expandState[item.order_id]
            expandState[item.order_id] = collapsed != null && !collapsed
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the cached holder for this order_id or creates one. A successful operation on any
     * holder invokes onReloadListener so the host can reload the list.
     */
    private fun getSanFangOrderStatusHolder(item: Item): SanfangOrderStatusHolder {
        var sanfangOrderStatusHolder = sanFangOrderStatusHolders[item.order_id]
        if (null == sanfangOrderStatusHolder) {
            sanfangOrderStatusHolder = SanfangOrderStatusHolder(context)
            sanfangOrderStatusHolder.setOnOperationSuccessListener(object :
                SanfangOrderStatusHolder.OnOperationSuccessListener {
                override fun OnOperationSuccess() {
                    onReloadListener?.invoke()
                }
            })
            sanFangOrderStatusHolders[item.order_id] = sanfangOrderStatusHolder
        }
        // Runs on every bind, also for cached holders, so status and operations follow the latest
        // Item.
        sanfangOrderStatusHolder.updateData(item)

        return sanfangOrderStatusHolder
    }

    /**
     * Shows the refund header only for the three status codes checked below, filling it from
     * refund_info and leaving both texts empty when refund_info is null.
     */
    private fun setTuiKuanHeaderDisplayStatus(
        sanfangOrderStatusHolder: SanfangOrderStatusHolder,
        item: Item,
        holder: BaseViewHolder
    ) {
        val status = sanfangOrderStatusHolder.getCurrentStatus()
        if (status == 296 || status == 304 || status == 306) {

            holder.getView<View>(R.id.cl_refund).visibility = View.VISIBLE

            val time =
                if (item.refund_info == null) "" else Utils.convertDate(
                    item.refund_info.dateline,
                    "MM-dd HH:mm:ss"
                )
            holder.getView<TextView>(R.id.tv_time).text = time
            holder.getView<TextView>(R.id.tv_refund_tip).text =
                if (item.refund_info == null) "" else item.refund_info.reflect

        } else {

            // Any other status hides the header, which also clears what a recycled row showed
            // before.
            holder.getView<View>(R.id.cl_refund).visibility = View.GONE
        }
    }

    /**
     * Two `from` values get their own icons and any other non-empty value clears the image. An
     * empty value returns early, leaving whatever image the recycled view last had.
     */
    private fun setOrderTypeTag(ivOrderType: ImageView, from: String) {
        if (TextUtils.isEmpty(from)) {
            return
        }
        when (from) {
            "ele" -> ivOrderType.setImageResource(R.mipmap.icon_ele)
            "meituan" -> ivOrderType.setImageResource(R.mipmap.icon_meituan)
            else -> ivOrderType.setImageDrawable(null)
        }
    }


    /**
     * Fills a takeaway row: customer, delivery, refund, reminders, products, prices, payment and
     * action buttons, plus the copy shortcuts for order id and delivery details.
     */
    @SuppressLint("SetTextI18n")
    private fun bindWaiMaiView(holder: BaseViewHolder, item: Item) {
        val numString = SpannableString("#" + item.day_num)
        numString.setSpan(
            AbsoluteSizeSpan(10, true),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.getView<TextView>(R.id.tv_order_num).text = numString

        holder.getView<TextView>(R.id.tv_customer_name).text = item.contact
        // Labels over 16 characters show their first 10 plus "..."; for example, a 20-character
        // label shows 13 characters. The length check guarantees substring(0, 10) is in range.
        if (item.pei_time_label.length > 16) {
            holder.getView<TextView>(R.id.tv_delivery_time).text =
                item.pei_time_label.substring(0, 10) + "..."
        } else {
            holder.getView<TextView>(R.id.tv_delivery_time).text = item.pei_time_label
        }
        // The refund header shows only when refund_info exists and has a non-empty reflect, and
        // the question icon opens that same text in a dialog.
        val refundInfo = item.refund_info
        if (refundInfo != null && !TextUtils.isEmpty(refundInfo.reflect)) {
            holder.getView<View>(R.id.cl_refund).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_refund_tip).text = refundInfo.reflect
            // This uses the order's own dateline, not refund_info's.
            val time = Utils.convertDate(item.dateline, "MM-dd HH:mm:ss")
            holder.getView<TextView>(R.id.tv_time).text = time
            holder.getView<View>(R.id.iv_question).setOnClickListener {
                showTipDialog(refundInfo.reflect)
            }
        } else {
            holder.getView<View>(R.id.cl_refund).visibility = View.GONE
        }

        // The reminder badge shows when cui_count parses to more than 0.
        holder.getView<View>(R.id.ll_cui)
            .visibility = if (Utils.parseInt(item.cui_count) > 0) View.VISIBLE else View.GONE

        holder.getView<TextView>(R.id.tv_new_customer_label).visibility =
            if (item.is_new == "0") View.GONE else View.VISIBLE

        // pei_type "3" is treated as self-pickup here and below: the status is wrapped in
        // R.string.自提format, the location icon is hidden and the address is replaced by a fixed
        // text.
        val orderStatusString =
            if (item.pei_type == "3") context.getString(
                R.string.自提format,
                item.order_status_label
            ) else item.order_status_label

        holder.getView<TextView>(R.id.tv_delivery_status).text = orderStatusString
        holder.getView<View>(R.id.iv_location).setOnClickListener {
            context.startActivity(getLookPathIntent(item))
        }

        holder.getView<View>(R.id.iv_location).visibility =
            if (item.pei_type == "3") View.GONE else View.VISIBLE

        holder.getView<View>(R.id.iv_call).setOnClickListener {
            showCallDialog(item)
        }

        // An empty count_order gives an empty label rather than a formatted one.
        val orderTimes =
            if (TextUtils.isEmpty(item.count_order)) "" else context.getString(
                R.string.第次下单f,
                item.count_order
            )
        holder.getView<TextView>(R.id.tv_order_times).text = orderTimes

        val combineAddress =
            if (item.pei_type == "3") context.getString(R.string.店内自提) else {
                item.addr + if (TextUtils.isEmpty(item.house)) "" else item.house
            }

        holder.getView<TextView>(R.id.tv_address).text = combineAddress

        // juli is shown as-is with " | " appended, so the value carries its own unit.
        holder.getView<TextView>(R.id.juli).text = item.juli + " | "

        setWaiMaiProductInfo(holder.getView(R.id.ll_goods_container), item)

        // Same collapsed-by-default reading as own-platform rows, but it hides
        // ll_goods_info_container, the whole goods block.
        val isCollapse = expandState[item.order_id] ?: true

        holder.getView<TextView>(R.id.tv_expand)
            .setText(if (isCollapse) R.string.展开 else R.string.收起)
        holder.getView<View>(R.id.ll_goods_info_container)
            .visibility = if (isCollapse) View.GONE else View.VISIBLE

        // Same toggle trace as own-platform rows: missing → false (expanded), then it alternates.
        holder.getView<View>(R.id.tv_expand).setOnClickListener {
            val collapsed = expandState[item.order_id]
            expandState[item.order_id] = collapsed != null && !collapsed
            notifyDataSetChanged()
        }

        // The income breakdown dialog opens only when yuji_info has at least one entry.
        holder.getView<View>(R.id.iv_expect_income).setOnClickListener {
            if (item.yuji_info != null && item.yuji_info.isNotEmpty()) {
                PriceDescDialog(context).setData(item.yuji_info).show()
            }
        }


        // isupdown is one adapter-wide field, not per order, so the arrow icon it picks follows
        // taps on any row. The expand flag written here still belongs to this order only.
        holder.getView<RelativeLayout>(R.id.updown_new_wai).setOnClickListener {
            // Both branches flip the order's expand state the same way; they differ only in which
            // arrow is set and which isupdown value is stored.
            if (isupdown == 0) {

                holder.getView<ImageView>(R.id.updown_new)
                    .setImageResource(R.mipmap.up_new)
                isupdown = 1

                val collapsed = expandState[item.order_id]
                expandState[item.order_id] = collapsed != null && !collapsed

                notifyDataSetChanged()
            } else {
                holder.getView<ImageView>(R.id.updown_new)
                    .setImageResource(R.mipmap.down_new)
                isupdown = 0

                val collapsed = expandState[item.order_id]
                expandState[item.order_id] = collapsed != null && !collapsed

                notifyDataSetChanged()
            }
        }


        holder.getView<TextView>(R.id.tv_price).text =
            NumberFormatUtils.getInstance().format(item.amount)

        holder.getView<TextView>(R.id.tv_mark_new).text =
            if (TextUtils.isEmpty(item.intro)) context.getString(R.string.无) else item.intro

        holder.getView<TextView>(R.id.tv_order_id).text =
            context.getString(R.string.单号format, item.order_id)
        val orderTimeString = Utils.convertDate(item.dateline, "MM-dd HH:mm")
        holder.getView<TextView>(R.id.tv_order_time).text =
            context.getString(R.string.下单format, orderTimeString)

        val payType: Int = if (item.online_pay == "1") {
            R.string.在线支付
        } else {
            R.string.货到付款
        }

        holder.getView<TextView>(R.id.tv_pay_type).text =
            context.getString(R.string.pay_type_format, context.getString(payType))

        holder.getView<TextView>(R.id.tv_package_price).text =
            NumberFormatUtils.getInstance().format(item.package_price)
        holder.getView<TextView>(R.id.tv_delivery_price).text =
            NumberFormatUtils.getInstance().format(item.freight)


        // The presentation row shows only when manadd is non-empty.
        if (TextUtils.isEmpty(item.manadd)) {
            holder.getView<View>(R.id.rl_presentation).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.rl_presentation).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_presentation_text).text = item.manadd
        }

        // Sums product_number over all baskets; for example, baskets holding 2 and 1+3 give 6.
        // Unparseable counts go through Utils.parseInt.
        var goodsCount = 0
        if (item.products != null) {
            for (productList in item.products) {
                if (productList.getProduct() != null && !productList.getProduct().isEmpty()) {
                    for (productInfo in productList.getProduct()) {
                        goodsCount += Utils.parseInt(productInfo.product_number)
                    }
                }
            }
        }

        // The cash-on-delivery icon shows only for online_pay "0".
        if (item.online_pay == "0") {
            holder.getView<View>(R.id.iv_huodao).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.iv_huodao).visibility = View.GONE
        }
        // Blind-box orders show total_price with its own tag and count format and leave the normal
        // price invisible. Other orders show amount in tv_price_normal and hide the blind-box
        // views.
        if (item.huodong_type.equals("blindbox")) {
            holder.getView<TextView>(R.id.tag1_y).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_price_y).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_price_y).text =
                NumberFormatUtils.getInstance().format(item.total_price)
            holder.getView<TextView>(R.id.tv_goods_count).text =
                context.getString(R.string.goods_count_format1, goodsCount)
            holder.getView<TextView>(R.id.tv_price_normal).visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.tag1_new).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_price_normal).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_price_normal).text =
                NumberFormatUtils.getInstance().format(item.amount)
            holder.getView<TextView>(R.id.tag1_y).visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.tag1).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_price_y).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_price).visibility = View.GONE
            holder.getView<TextView>(R.id.tag1_new).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_goods_count).text =
                context.getString(R.string.goods_count_format, goodsCount)
        }
        setWaiMaiButtonInfo(holder.getView(R.id.ll_btn_container), item)


        // Copies the order id to the clipboard as plain text and confirms with a toast.
        holder.getView<View>(R.id.iv_fuzhi_danhao).setOnClickListener {

            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clipData = ClipData.newPlainText("Label", item.order_id)
            clipboard.setPrimaryClip(clipData)

            ToastUtil.show(context, "单号复制成功")
        }

        // Copies address, house, contact and mobile joined by commas; house follows addr without a
        // separator.
        holder.getView<View>(R.id.tv_dayin).setOnClickListener {

            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(
                "Label",
                item.addr + item.house + "," + item.contact + "," + item.mobile
            )
            clipboard.setPrimaryClip(clipData)

            ToastUtil.show(context, "收货信息复制成功快去粘贴吧~")
        }

    }

    /**
     * Invoked by the placeholder row's reload button and after any successful own-platform
     * operation.
     */
    var onReloadListener: (() -> Unit)? = null

    var permission = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Order sent by request and cloudPrint and stored after a Bluetooth print; callers set it
     * before request.
     */
    var orderId = ""
    /**
     * Filled by request's success callback and consumed by print.
     */
    private var orderDetail: Data? = null

    /**
     * The body uses the orderId field, so callers set orderId before calling. A successful
     * response is kept in orderDetail and printed at once.
     */
    fun request(api: String?, order_id: String?, mVshow: Boolean) {
        // Only orderId goes into the body; the order_id parameter is not read.
        val jsonValues = JSONObject()
        try {
            jsonValues.put("order_id", orderId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val values = jsonValues.toString()
        HttpRequestUtil.httpRequest(api, values, object : HttpRequestCallback {
            override fun onSuccess(response: BizResponse) {

                // The response data replaces any previous detail before printing, so each print
                // uses the latest fetch.
                orderDetail = response.data

                print()
            }

            override fun onFailure(errorCode: Int, msg: String) {
            }
        })
    }

    private fun print() {
        // Any Bluetooth state other than STATE_ON stops here with a toast, before anything is read
        // from storage.
        if (BluetoothStateReceiver.getCurrentBlutoothState() != BluetoothStateReceiver.STATE_ON) {
            Toast.makeText(context, R.string.蓝牙未打开请先打开蓝牙, Toast.LENGTH_SHORT).show()
            return
        }
        // Stored device is rebuilt from the saved address; a null result means no Bluetooth
        // printer is set.
        val bluetoothDevice =
            Utils.buildInstance(ValueStoreUtil.getInstance().getValue("connectedBluetooth") as String?)
        // Kept as a nullable string and parsed with NumberParse.parseInt when the print starts.
        val printCount = ValueStoreUtil.getInstance().getValue("printCount") as String?
        if (null == bluetoothDevice) {
            // With no Bluetooth printer, a stored "cloud" flag sends the job to cloud printers;
            // otherwise the not-connected dialog shows. Any exception while reading the flag or
            // starting the request also ends in that dialog.
            try {
                if (Hawk.get<Boolean>("cloud")) {
                    getInfo("biz/printer/items")
                } else {
                    showPrinterNotConnectedDialog()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                showPrinterNotConnectedDialog()
            }
            return
        }
        // orderDetail must already hold the response from request(); a null orderDetail throws
        // here.
        val waimaiOrderPrint = WaimaiOrderPrint(orderDetail!!)
        // The order detail is turned into printable items, copied into an ArrayList and passed to
        // BleService with the copy count.
        val printItems = waimaiOrderPrint.getPrintData(context)
        val orderPrintData = ArrayList(printItems)
        BleService.startActionPrint(context, orderPrintData, NumberParse.parseInt(printCount))
        // The printed orderId is saved under "order_id_lzd" only on the Bluetooth path.
        Hawk.put("order_id_lzd", orderId)
    }


    /**
     * Fetches the shop's printer list with an empty JSON body. Each entry with status "1" gets a
     * print request; a non-"0" error shows the server message.
     */
    fun getInfo(api: String?) {

        HttpRequestUtil.httpRequest(api, JSONObject().toString(), object : HttpRequestCallback {
            override fun onSuccess(response: BizResponse) {
                if (response.error == "0") {

                    val printers = response.data.items

                    for (i in printers.indices) {

                        if (printers[i].status == "1") {
                            // Copies per printer are read from Hawk under that printer's plat_id,
                            // defaulting to 1 when none is stored.
                            val copyCount = Hawk.get<Int>(printers[i].plat_id, 1)
                            cloudPrint(printers[i].plat_id, copyCount)
                        }


                    }
                } else {
                    ToastUtil.show(context, response.message)
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
            }
        })
    }

    /**
     * Asks the server to print orderId on one cloud printer with the given number of copies, then
     * shows the server's message.
     */
    private fun cloudPrint(plat_id: String, copyCount: Int) {
        val jsonValues = JSONObject()
        try {
            jsonValues.put("order_id", orderId)
            jsonValues.put("num", copyCount)
            jsonValues.put("plat_id", plat_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val values = jsonValues.toString()
        HttpRequestUtil.httpRequest(
            "biz/printer/printorder",
            values,
            object : HttpRequestCallback {
                override fun onSuccess(response: BizResponse) {
                    ToastUtil.show(context, response.message)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                }
            })
    }

    /**
     * Both buttons only dismiss the dialog; neither opens printer settings.
     */
    private fun showPrinterNotConnectedDialog() {
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.温馨提示)
            .setMessage(R.string.打印机未连接请先进行连接)
            .setNegativeButton(R.string.知道了) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.设置) { dialog, _ -> dialog.dismiss() }
            .create()
        // Button colors are set in the show listener because the dialog's buttons exist only once
        // it is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_00A6F0))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_00A6F0))
        }

        alertDialog.show()
    }

    /**
     * Shows a refund reason with a single confirm button; the overload below handles the
     * ignore-setting prompts.
     */
    private fun showTipDialog(content: String) {
        val alertDialog = AlertDialog.Builder(
            context,
            R.style.LightDialog
        ).setMessage(content).setPositiveButton(R.string.确定) { dialog, _ -> dialog.dismiss() }
            .create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_4A9FFD))
        }
        alertDialog.show()
    }


    /**
     * Button helpers map show_btn to button lists and build, tag and lay out the buttons for each
     * row type.
     */
    private val waiMaiBtnHelper: WaiMaiBtnHelper = WaiMaiBtnHelper()
    private val tangShiBtnHelper: TangShiBtnHelper = TangShiBtnHelper()
    /**
     * Host callbacks for row buttons, receiving the button's String tag and the bound Item; with
     * none set, taps do nothing.
     */
    var waiMaiOperationListener: ((tag: String, item: Item) -> Unit)? = null
    var tangShiOperationListener: ((tag: String, item: Item) -> Unit)? = null

    /**
     * Same flow as setButtonInfo, but uses WaiMaiBtnHelper and reports to waiMaiOperationListener.
     */
    @SuppressLint("SetTextI18n")
    private fun setWaiMaiButtonInfo(container: ViewGroup, item: Item) {
        container.removeAllViews()
        val buttonList = waiMaiBtnHelper.getButtonList(item.show_btn)
        if (buttonList.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE

        val buttons: List<View> = buttonList.map {
            waiMaiBtnHelper.buildButton(container.context, it).apply {
                setOnClickListener { view ->
                    waiMaiOperationListener?.invoke(view.tag as String, item)
                }
            }
        }

        waiMaiBtnHelper.addToContainer(container, buttons)
    }

    /**
     * Lists baskets and products for a takeaway row with the shared getProductView, and adds
     * basket headers only when there are several baskets.
     */
    private fun setWaiMaiProductInfo(productContainer: ViewGroup, item: Item) {
        productContainer.removeAllViews()

        for ((basketIndex, basketInfo) in item.products.withIndex()) {
            val colorInt = Color.parseColor(colorList[basketIndex % colorList.size])
            val basketView = getBasketView(
                colorInt, basketInfo.getBasket_title(),
                productContainer
            )

            if (item.products.size > 1) {
                productContainer.addView(basketView)
            }

            for (product in basketInfo.getProduct()) {
                productContainer.addView(getProductView(product, productContainer))
            }
        }
    }

    private fun initDiscountInfo(
        youhui: List<DiscountInfoBean>?, tableLayout: ViewGroup
    ) {
        tableLayout.removeAllViews()
        if (youhui == null || youhui.isEmpty()) return

        youhui.forEach {

            val discountView = mInflater.inflate(
                R.layout.item_discount_info_layout,
                tableLayout,
                false
            )

            val tvName = discountView.findViewById<TextView>(R.id.tv_discount_name)
            val tvPrice = discountView.findViewById<TextView>(R.id.tv_discount_price)

            tvName.text = it.getTitle()
            val priceString = NumberFormatUtils.getInstance().format(
                Utils.parseDouble(it.getAmount())
            )
            tvPrice.text = "-%s".format(priceString)

            tableLayout.addView(discountView)
        }
    }

    /**
     * Rebinds the reload button each time; the placeholder row has no other content to fill.
     */
    private fun bindEmptyView(holder: BaseViewHolder) {
        holder.getView<View>(R.id.bt_reload).setOnClickListener {
            onReloadListener?.invoke()
        }
    }

    /**
     * Builds the settings row from stored and in-memory flags: auto-receive switch, printer tag,
     * and hint cards for low volume, missing printer and disabled notifications.
     */
    private fun bindSettingView(holder: BaseViewHolder) {

        val showTipPrint = isTipBluetoothSetting()
        holder.getView<View>(R.id.iv_print_tag).setOnClickListener {
            context.startActivity(Intent(context, PrintSettingActivity::class.java))
        }
        //自动接单
        var autoReceiveOrder = ValueStoreUtil.getInstance().getValue("autoReceiveOrder") as Boolean?
        if (autoReceiveOrder == null) {
            // A missing value counts as off.
            autoReceiveOrder = false
        }

        // The selected state mirrors the stored flag; the click below reads it back to decide the
        // new value.
        holder.getView<View>(R.id.iv_auto_receive_order).isSelected = autoReceiveOrder
        holder.getView<View>(R.id.iv_auto_receive_order).setOnClickListener {
            val selected = it.isSelected
            // Only switching on sends set_print with "0" for all three fields.
            if (!selected) {
                requestDayin("biz/shop/shop/set_print", "0", "0", "0")
            }
            ValueStoreUtil.getInstance().putValue("autoReceiveOrder", !selected)
            // Either way the row is rebound from the value just stored.
            notifyDataSetChanged()
        }

        // The printer tag is selected when a non-empty device address is stored.
        val deviceAddress = ValueStoreUtil.getInstance().getValue("connectedBluetooth") as String?
        holder.getView<View>(R.id.iv_print_tag).isSelected =
            !TextUtils.isEmpty(deviceAddress)
        // The volume hint shows only while volume is below the threshold and the user has not
        // chosen to ignore it in this session.
        holder.getView<View>(R.id.cl_voice).visibility = if (checkAudioVolume() &&
            !isIgnoreVolume()
        ) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.cl_print).visibility = if (showTipPrint) {
            View.VISIBLE
        } else View.GONE
        // The push hint shows only when notifications are disabled for the app.
        holder.getView<View>(R.id.cl_push).visibility = if (isNotificationEnabled()) {
            View.GONE
        } else View.VISIBLE
        // The ignore flags are kept in memory only, so the hint cards come back after the stored
        // values are reloaded in a new process.
        holder.getView<View>(R.id.tv_voice_ignore).setOnClickListener {
            showTipDialog(DialogInterface.OnClickListener { _, _ ->
                ValueStoreUtil.getInstance().putValueInMemory("ignoreVolume", true)
                notifyDataSetChanged()
            })
        }
        holder.getView<View>(R.id.tv_print_setting).setOnClickListener {
            context.startActivity(Intent(context, PrintSettingActivity::class.java))
        }
        holder.getView<View>(R.id.tv_print_ignore).setOnClickListener {
            showTipDialog(DialogInterface.OnClickListener { _, _ ->
                ValueStoreUtil.getInstance().putValueInMemory("ignorePrintSetting", true)
                notifyDataSetChanged()
            })
        }
        holder.getView<View>(R.id.tv_push_setting).setOnClickListener { toNotificationSetting() }
    }


    /**
     * Posts the print settings and shows a progress dialog until a reply. Any server error or
     * network failure stores auto-receive as off and rebinds the row.
     */
    @Throws(JSONException::class)
    fun requestDayin(api: String?, autoPrint: String?, printType: String?, status: String?) {
        val jsonValues = JSONObject()
        jsonValues.put("auto_print", autoPrint)
        jsonValues.put("print_type", printType)
        jsonValues.put("status", status)

        val values = jsonValues.toString()
        // Every callback dismisses this dialog, including goLogin.
        ProgressDialogUtil.showProgressDialog(context)
        HttpRequestUtil.httpRequest(api, values, object : HttpRequestCallback {
            override fun onSuccess(response: BizResponse) {
                ProgressDialogUtil.dismiss()
                try {
                    // On success nothing changes, because the click handler already stored the new
                    // flag.
                    if (response.error == "0") {
                    } else {
                        // The server kept its mode, so auto-receive shows off again.
                        Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                        ValueStoreUtil.getInstance().putValue("autoReceiveOrder", false)
                        notifyDataSetChanged()
                    }
                } catch (exception: Exception) {
                }
            }

            override fun onFailure(errorCode: Int, msg: String) {
                ProgressDialogUtil.dismiss()
                Toast.makeText(context, "加载失败，请检查网络！", Toast.LENGTH_SHORT).show()
                ValueStoreUtil.getInstance().putValue("autoReceiveOrder", false)
                notifyDataSetChanged()
            }

            // A session that needs login sends the user to the login flow without touching the
            // stored flag.
            override fun goLogin() {
                ProgressDialogUtil.dismiss()
                Utils.goLogin(context)
            }
        })
    }


    // 显示小票打印标签
    private fun isTipBluetoothSetting(): Boolean {
        // The printer hint shows when no device address is stored at all and it has not been
        // ignored in memory. An empty but non-null address does not count as missing here.
        val valueStore = ValueStoreUtil.getInstance()
        val deviceAddress = valueStore.getValue("connectedBluetooth") as String?
        var isIgnorePrintSetting = valueStore.getValueInMemory("ignorePrintSetting") as Boolean?
        if (isIgnorePrintSetting == null) {
            isIgnorePrintSetting = false
        }
        // Example: no saved device and no ignore flag gives true; saving a device or ignoring the
        // hint gives false.
        return deviceAddress == null && !isIgnorePrintSetting
    }


    /**
     * 检查音量
     */
    private fun checkAudioVolume(): Boolean {
        // Compares the music stream against 70% of its maximum. With a maximum of 15, volume 10
        // gives 0.667 (true, show the hint) and 11 gives 0.733 (false).
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Multiplying by 1.0f makes the division floating point; integer division would round
        // 10/15 down to 0.
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0f
        return currentVolume / maxVolume < 0.7f
    }

    /**
     * Reads the in-memory ignore flag set from the volume hint; missing means not ignored.
     */
    private fun isIgnoreVolume(): Boolean {
        var isIgnore = ValueStoreUtil.getInstance()
            .getValueInMemory("ignoreVolume") as Boolean?
        if (isIgnore == null) {
            isIgnore = false
        }
        return isIgnore
    }

    /**
     * Reflects the app-wide notification switch as NotificationManagerCompat reports it.
     */
    private fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Opens the app's notification settings with the standard extras plus the app_package and
     * app_uid extras. The activity starts only if something resolves the intent, so an unresolved
     * intent does nothing.
     */
    private fun toNotificationSetting() {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        // NEW_TASK lets the start work from the adapter's Context even when it is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }


    /**
     * Shared confirm dialog for the ignore-setting links; only the confirm button runs the passed
     * listener.
     */
    private fun showTipDialog(confirmClickListener: DialogInterface.OnClickListener) {
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.温馨提示)
            .setMessage(R.string.ignore_setting)
            .setNegativeButton(R.string.cancle) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.确定, confirmClickListener).create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_00A6F0))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_00A6F0))
        }
        alertDialog.show()
    }


    /**
     * Inflates a basket header with its color bar and title, without attaching it; callers decide
     * whether to add it.
     */
    private fun getBasketView(
        colorInt: Int, basketTitle: String, container: ViewGroup
    ): View {
        val basketView = mInflater.inflate(
            R.layout.item_basket_layout, container, false
        )

        val vTag = basketView.findViewById<View>(R.id.v_tag)
        val tvName = basketView.findViewById<TextView>(R.id.tv_name)
        vTag.setBackgroundColor(colorInt)
        tvName.text = basketTitle
        return basketView
    }

    /**
     * Builds one product line with spec text, quantity as "x" plus product_number, and price.
     */
    @SuppressLint("SetTextI18n")
    private fun getProductView(
        productInfo: ProductInfo,
        container: ViewGroup
    ): View {
        val productView =
            mInflater.inflate(R.layout.adapter_product, container, false)
        //产品选择的分类以及规格
        val tvSelectedClassify = productView.findViewById<TextView>(R.id.tv_selected_classify)
        //产品数量
        val tvProductNum = productView.findViewById<TextView>(R.id.tv_product_num)
        //产品价格
        val tvProductPrice = productView.findViewById<TextView>(R.id.tv_product_price)
        val tvProductOldPrice = productView.findViewById<TextView>(R.id.tv_product_old_price)
        // A product counts as discounted when either huodong_id or huangou_id parses above 0. Such
        // products also show the struck-through old price next to the current one.
        val isHuodong = Utils.parseInt(productInfo.huodong_id) > 0 ||
                Utils.parseInt(
                    productInfo.huangou_id
                ) > 0
        tvProductOldPrice.visibility = if (isHuodong) View.VISIBLE else View.GONE
        if (isHuodong) {
            tvProductOldPrice.text = NumberFormatUtils.getInstance().format(
                productInfo.product_oldprices
            )
            tvProductOldPrice.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
            tvProductPrice.text = NumberFormatUtils.getInstance().format(
                productInfo.product_prices
            )
        } else {
            tvProductPrice.text = NumberFormatUtils.getInstance().format(
                productInfo.product_prices
            )
        }


        tvSelectedClassify.text = getSpliceName(productInfo)
        // product_number is shown unparsed, so "2" becomes "x2".
        tvProductNum.text = "x%s".format(productInfo.product_number)

        return productView
    }


    /**
     * Points the map screen at the order's coordinates for whichever map provider
     * MyApplication.MAP selects.
     */
    private fun getLookPathIntent(item: Item): Intent {
        val intent = Intent()
        //判断调起高德地图还是谷歌地图
        if (MyApplication.MAP == Api.GAODE) {
            intent.setClass(context, ShopMapActivity::class.java)
            intent.putExtra("lat", item.lat)
            intent.putExtra("lng", item.lng)
        } else if (MyApplication.MAP == Api.GOOGLE) {
            intent.setClass(context, ShopMapActivityGMS::class.java)
            intent.putExtra("lat", item.lat)
            intent.putExtra("lng", item.lng)
        }
        // If MAP matches neither provider, the intent is returned with no target class.
        return intent
    }

    /**
     * Does nothing without a customer mobile. Otherwise it opens the call dialog with the assigned
     * staff's number, or null when there is none, and the customer's number.
     */
    private fun showCallDialog(item: Item) {
        if (TextUtils.isEmpty(item.mobile)) {
            return
        }

        var phoneNum: String? = null
        if (item.staff != null && !TextUtils.isEmpty(item.staff.mobile)) {
            phoneNum = item.staff.mobile
        }

        val callPhoneDialog = CallPhoneDialog(context)
        callPhoneDialog.setPhonenum(
            phoneNum,  //员工可以拨打的号码
            item.mobile //收货人电话
        )
        callPhoneDialog.show()
    }


    /**
     * Unknown types, including the placeholder, use the empty layout.
     */
    override fun getLayoutResourceId(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_WAI_MAI -> R.layout.list_item_order_layout
            VIEW_TYPE_SAN_FANG -> R.layout.list_item_third_order_layout
            VIEW_TYPE_TANG_SHI -> R.layout.list_item_tangshi_layout
            VIEW_TYPE_SETTING -> R.layout.list_item_setting_layout
            else -> R.layout.list_item_empty_layout
        }
    }

    /**
     * Adapter-wide arrow state for the takeaway expand button: 0 shows the down arrow, 1 the up
     * arrow.
     */
    var isupdown = 0

    //是否显示设置项
    var showSetting = false
}
