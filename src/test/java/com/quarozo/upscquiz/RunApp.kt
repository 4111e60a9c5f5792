package com.quarozo.upscquiz

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Not a test (Surefire's *Test pattern skips it): starts the app under Robolectric against the
 * stubs/ backend for a person to walk, printing the screen after each step.
 *   ./build.sh -Dtest=RunApp -Dclick="slider:10,Play,option:0,Next"
 * A step is a text or content description to press, tab:N for a bottom tab (0 Home, 1 Learn,
 * 2 Profile), option:N for the quiz's N-th answer from the top (from 0), slider:N to set the
 * question slider, or back.
 */
@RunWith(AndroidJUnit4::class)
class RunApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun run() {
        TestApp.reset()
        val scenario = TestApp.launch()
        val steps = System.getProperty("click").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        show(0, "after launch")
        steps.forEachIndexed { i, step ->
            when {
                step == "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                step.startsWith("tab:") -> rule.tab(step.substringAfter(':').toInt()).performClick()
                step.startsWith("option:") -> rule.onAllNodes(yearOption)[step.substringAfter(':').toInt()].performClick()
                step.startsWith("slider:") -> rule.setQuestionSlider(step.substringAfter(':').toInt())
                else -> rule.onNode(hasText(step) or hasContentDescription(step), useUnmergedTree = true).performClick()
            }
            show(i + 1, "after \"$step\"")
        }
    }

    private fun show(step: Int, title: String) {
        repeat(20) { rule.settle() }
        println("=== screen $step, $title ===")
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { print(it, "") }
    }

    private fun print(node: SemanticsNode, indent: String) {
        val c = node.config
        val label = listOfNotNull(
            c.getOrNull(SemanticsProperties.Role)?.let { "[$it]" },
            if (c.contains(SemanticsProperties.IsDialog)) "[Dialog]" else null,
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "\"$it\"" },
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
            c.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { "value=${it.current}" },
        )
        val next = if (label.isEmpty()) indent else { println(indent + label.joinToString(" ")); "$indent  " }
        node.children.forEach { print(it, next) }
    }
}
