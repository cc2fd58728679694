package ui.window

/**
 * View model of the chatbot product dialogs (already owned, purchase complete): they show what
 * their caller hands them, so it holds only the view's subscriptions.
 */
class ChatbotProductViewModel : BaseViewModel()
