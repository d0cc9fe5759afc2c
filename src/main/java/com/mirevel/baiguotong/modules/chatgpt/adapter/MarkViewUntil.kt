/*
 * Builds a Markwon renderer for chat messages. It turns on strikethrough, task lists and tables,
 * and adds an inline plugin that sets the theme colors, turns off syntax highlighting and replaces
 * how fenced code blocks are drawn. The table theme is built once, the first time this object is
 * used, from the application instance, so the application must exist by then. Each call to
 * createMarkView builds a new Markwon, and every one of them shares that table theme.
 */
package com.mirevel.baiguotong.modules.chatgpt.adapter

import android.graphics.Color
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.recycler.table.TableEntryPlugin
import io.noties.markwon.syntax.SyntaxHighlight
import io.noties.markwon.syntax.SyntaxHighlightNoOp
import io.noties.markwon.utils.Dip
import org.commonmark.node.FencedCodeBlock

object MarkViewUntil {
    /**
     * Border width and cell padding are converted from dp to pixels with the application's display
     * metrics. Header rows and odd rows use the same half-transparent white, and even rows use
     * opaque white.
     */
    private val tableTheme = TableTheme.Builder()
        .tableBorderColor(Color.parseColor("#919191"))
        .tableBorderWidth(Dip.create(BaiGuoTongApplication.getInstance()).toPx(1))
        .tableCellPadding(Dip.create(BaiGuoTongApplication.getInstance()).toPx(5))
        .tableHeaderRowBackgroundColor(Color.parseColor("#80FFFFFF"))
        .tableEvenRowBackgroundColor(Color.WHITE)
        .tableOddRowBackgroundColor(Color.parseColor("#80FFFFFF"))
        .build()

    fun createMarkView(): Markwon {

        return Markwon.builder(BaiGuoTongApplication.getInstance())
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TaskListPlugin.create(BaiGuoTongApplication.getInstance()))
            .usePlugin(
                TableEntryPlugin.create(
                    TablePlugin.create(tableTheme),
                )
            )
            .usePlugin(object : AbstractMarkwonPlugin() {
                // Inline code and code blocks share white text on a half-transparent black
                // background. blockMargin and blockQuoteWidth are plain numbers with no Dip
                // conversion, unlike the table sizes.
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    builder.codeTextColor(Color.WHITE)
                        .codeBackgroundColor(Color.parseColor("#80000000"))
                        .codeBlockTextColor(Color.WHITE)
                        .codeBlockBackgroundColor(Color.parseColor("#80000000"))
                        .linkColor(Color.parseColor("#855BFF"))
                        .blockMargin(48)
                        .blockQuoteWidth(12)
                        .blockQuoteColor(Color.RED)
                        .listItemColor(Color.BLUE)
                }

                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    // The no-op highlighter hands back the code unchanged, so the visitor below
                    // appends plain text.
                    builder.syntaxHighlight(SyntaxHighlightNoOp())
                }

                override fun configureVisitor(builder: MarkwonVisitor.Builder) {
                    // The super call keeps the default visitors. The on() registration that
                    // follows then replaces only the handler for FencedCodeBlock.
                    super.configureVisitor(builder)
                    // Render fenced code blocks with trimmed content
                    builder.on(
                        FencedCodeBlock::class.java,
                        object : MarkwonVisitor.NodeVisitor<FencedCodeBlock> {
                            override fun visit(
                                visitor: MarkwonVisitor,
                                fencedCodeBlock: FencedCodeBlock
                            ) {
                                val highlight: SyntaxHighlight =
                                    visitor.configuration().syntaxHighlight()
                                // trim() removes leading and trailing whitespace, including the
                                // final newline that the block literal usually carries. For
                                // example, "x = 1\n" becomes "x = 1".
                                var sequence = highlight.highlight(
                                    fencedCodeBlock.info,
                                    fencedCodeBlock.literal.trim())
                                // The result is appended straight to the builder, with no extra
                                // spans added here.
                                visitor.builder().append(sequence)
                            }
                        })
                }

                override fun configure(registry: MarkwonPlugin.Registry) {

                }
            }).build()
    }

}
