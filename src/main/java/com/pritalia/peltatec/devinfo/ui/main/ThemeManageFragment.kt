/*
 * Shows a list of the app's themes. onCreateView inflates the binding, and onViewCreated sets the
 * title and back button. It then builds one item per theme id (name, summary, drawable) on a
 * background coroutine and gives them to a ThemeAdapter on the main thread. applyTheme tints the
 * app bar with the current theme's primary color.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritalia.peltatec.devinfo.adapter.ThemeAdapter
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.utils.createThemeDrawable
import com.pritalia.peltatec.devinfo.utils.getThemeColor
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ThemesFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ThemeItem

class ThemeManageFragment : BaseFragment() {

    private var binding: ThemesFragmentBinding? = null
    /**
     * Throws if binding is still null, so it must only be read once onCreateView has assigned it.
     */
    private val getBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 禁用菜单
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ThemesFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化子页面UI
        setupViews()
    }

    private fun setupViews() {
        getBinding.apply {
            titleContainer.titleText.setText(R.string.theme_app)
            titleContainer.backButton.setOnClickListener { navigateBack() }
            // Read once during setup, so the adapter highlights the theme that was current when
            // the view was created.
            val currentTheme = ThemeHelper.getCurrentTheme()

            // Captured on the main thread; the background block uses this value rather than
            // calling requireContext, which throws once the fragment is detached.
            val context = requireContext()
            recyclerview.layoutManager = LinearLayoutManager(context)
            // 在后台构建主题列表，然后在主线程设置适配器
            GlobalScope.launch {
                val themeList = ThemeHelper.getThemeIds().mapTo(ArrayList()) { theme ->
                    val drawable = createThemeDrawable(context, theme)
                    ThemeItem(
                        theme,
                        ThemeHelper.getThemeName(theme),
                        ThemeHelper.getThemeSummary(theme),
                        drawable
                    )
                }
                withContext(Dispatchers.Main) {
                    // view here is the fragment's current view. If it is no longer this binding's
                    // root because the view was destroyed or recreated, the adapter is not
                    // attached.
                    if (view !== root) return@withContext
                    recyclerview.adapter = ThemeAdapter(context, themeList, currentTheme)
                }
            }
        }
    }

    override fun applyTheme() {
        getBinding.titleContainer.appBarLayout.setBackgroundColor(
            requireContext().getThemeColor(
                ThemeHelper.getCurrentTheme(),
                R.attr.colorPrimary,
                R.color.indigo_primary
            )
        )

    }

    private fun navigateBack() {
        // Returns to the previous back-stack entry; does nothing if the stack is empty.
        requireActivity().supportFragmentManager.popBackStack()
    }
}
