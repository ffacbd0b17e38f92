package app.core2

/** The receiver of the feedback form's content slots (app/feedback/form/PreviewContentLambda.kt). */
interface ContentScope
