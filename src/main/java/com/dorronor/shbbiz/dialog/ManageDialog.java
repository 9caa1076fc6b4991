package com.dorronor.shbbiz.dialog;

/**
 * Named only as the type of an unused field in ProductCategoryManagerActivity.
 */
public class ManageDialog {
}
