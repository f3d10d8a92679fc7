/*
 * Holds file-type strings: short extension-style names such as pdf, jpg and png, full MIME types
 * in the _X2 and XLS_2 constants, and the image and text categories.
 */
package pm.baoviet.office.utils

object MimeType {
    const val PDF = "pdf"
    const val DOC = "doc"
    /**
     * DOC_X2 pairs with DOC as the full MIME type for the same format, and the other _X2 constants
     * follow that pattern.
     */
    const val DOC_X2 = "application/msword"
    const val DOCX = ""
    const val DOCX_X2 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    const val PPT = ""
    const val PPT_X2 = "application/vnd.ms-powerpoint"
    const val PPTX = ""
    const val PPTX_X2 = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    const val XLS = ""
    const val XLS_2 = "application/vnd.ms-excel"
    const val XLSM = ""
    const val XLSM_X2 = "application/vnd.ms-excel.sheet.macroEnabled.12"
    const val XLSX = ""
    const val XLSX_X2 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    const val JPG = "jpg"
    const val JPE = ""
    const val PNG = "png"
    const val GIF = "gif"
    const val ZIP = "zip"
    const val RAR = ""
    const val TXT = "txt"

    const val IMAGE = "image"
    const val TEXT = "text"
}
