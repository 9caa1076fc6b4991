package com.dorronor.shbbiz.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.biz.httputils.mode.ProductInfo
import com.dorronor.shbbiz.R

/** A product's name with its spec, for example "宫保鸡丁/大份"; either part may be missing. */
fun getSpliceName(productInfo: ProductInfo): String =
    listOf(productInfo.product_name, productInfo.spec_name)
        .filter { !it.isNullOrEmpty() }
        .joinToString("/")

/** One goods line of a dine-in order: name with spec, count and price (no old price). */
fun LayoutInflater.getTangShiProductView(productInfo: ProductInfo, container: ViewGroup): View {
    val view = inflate(R.layout.adapter_product, container, false)
    view.findViewById<TextView>(R.id.tv_selected_classify).text = getSpliceName(productInfo)
    view.findViewById<TextView>(R.id.tv_product_num).text = "x%s".format(productInfo.product_number)
    view.findViewById<TextView>(R.id.tv_product_price).text =
        NumberFormatUtils.getInstance().format(productInfo.product_prices)
    view.findViewById<View>(R.id.tv_product_old_price).visibility = View.GONE
    return view
}
