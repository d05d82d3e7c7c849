/*
 * Empty class whose only content is the BindingBuildInfo annotation.
 */
package com.misator.recipebook;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
